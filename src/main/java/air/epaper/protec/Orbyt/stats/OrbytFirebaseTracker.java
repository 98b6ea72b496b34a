/*
 * Adapts the parent Firebase tracker's parameters for this app. createTrackParams post-processes
 * each map the parent builds, and the other overrides supply fixed domain, subdomain and section
 * parts for the page URL and hierarchy. The instance keeps state: lastPage and lastBePage carry
 * values from one createTrackParams call to the next, so results depend on call order, and calls
 * on one instance share those two fields.
 */
package air.epaper.protec.Orbyt.stats;

import android.content.Context;
import android.text.TextUtils;

import com.ue.projects.framework.ueanalitica.firebase.UEFirebaseTracker;
import com.ue.projects.framework.ueanalitica.interfaces.UETrackerListener;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.HashMap;

public class OrbytFirebaseTracker extends UEFirebaseTracker {
	public static final String APP_ORBYT = "app-orbyt";
	private static final String EPAPER = "epaper";
	private static final String QUIOSCO = "quiosco";
	private static final String ORBYT_ES = "orbyt.es";
	/**
	 * Last all-digit be_page_subsection5 seen; compared with the next one to derive the scroll
	 * direction.
	 */
	String lastPage;
	/**
	 * be_page_url from the previous call, used as the referrer and as the replacement for
	 * "onclick" URLs.
	 */
	String lastBePage;

	public OrbytFirebaseTracker(Context context, String idsStats,
								UETrackerListener trackerListener, UEFirebaseAnalyticInterface analyticInterface) {
		super(context, idsStats, trackerListener, analyticInterface);
	}

	@Override
	public HashMap<String, Object> createTrackParams(Context context, String trackType, String[] clicksCustoms, String interactionType, String interactionCategory, String interactionAction, String sectionName, String subsectionName, String pageName, String seodescription, String authorSocialPais, String pageUrl, String pageIdent, String islogin, String tipoSuscriptor, boolean async) {
		HashMap<String, Object> params = super.createTrackParams(context, trackType, clicksCustoms, interactionType, interactionCategory, interactionAction, sectionName, subsectionName, pageName, seodescription, authorSocialPais, pageUrl, pageIdent, islogin, tipoSuscriptor, async);

		String bePageUrl = (String) params.get("be_page_url");
		// A URL ending in "onclick" is replaced by the previous call's URL, but lastBePage below
		// still records the original value.
		if (bePageUrl != null && bePageUrl.endsWith("onclick")) {
			params.put("be_page_url", lastBePage);
		}

		String bePageSubsect5 = (String) params.get("be_page_subsection5");
		// The isEmpty check matters because TextUtils.isDigitsOnly returns true for an empty
		// string, and new BigInteger("") would throw.
		if (bePageSubsect5 != null && !bePageSubsect5.isEmpty() && TextUtils.isDigitsOnly(bePageSubsect5)) {
			if (lastPage != null) {
				// BigInteger compares digit strings of any length without overflow. For example,
				// last "3" and now "5" gives sw-right, while "5" then "5" or "5" then "3" gives
				// sw-left. The first page seen sets no scroll type.
				if (new BigInteger(lastPage).compareTo(new BigInteger(bePageSubsect5)) < 0)
					params.put("be_scroll_type", "sw-right");
				else
					params.put("be_scroll_type", "sw-left");
			}
			lastPage = bePageSubsect5;
		}

		// The referrer is added only when the URL changed, so repeated hits on one page carry
		// none.
		if (lastBePage != null && !lastBePage.equals(bePageUrl)) {
			params.put("be_page_url_referrer", lastBePage);
		}

		params.put("be_page_site_version", "movil");

		lastBePage = bePageUrl;

		params.remove("client_subscription_package_hit");
		params.remove("be_content_premium");
		params.remove("be_content_signwall");
		return params;
	}

	@Override
	protected void addTimeParams(HashMap<String, Object> params, Calendar calendar) {
		super.addTimeParams(params, calendar);
		// Keeps the parent's timestamp under timestamp_formatted, then overwrites timestamp with
		// epoch milliseconds as a string; super must run first so there is a value to move.
		params.put("timestamp_formatted", params.get("timestamp"));
		params.put("timestamp", String.valueOf(calendar.getTimeInMillis()));
	}

	@Override
	protected String getBePageUrlSubsection5(String subsection5) {
		String result = subsection5;
		// All-digit values become page paths, for example "7" becomes "page/7". An empty string
		// also counts as digits here and yields "page/".
		if (TextUtils.isDigitsOnly(result)) {
			result = "page/" + result;
		} else {
			result = super.getBePageUrlSubsection5(subsection5);
		}
		return result;
	}

	@Override
	protected String getBePageHierarchySubdomain() {
		return QUIOSCO;
	}

	@Override
	protected String getBePageHierarchySection(Object section) {
		return "";
	}

	@Override
	protected Object getBePageHierarchyDomain(HashMap<String, Object> params) {
		return ORBYT_ES;
	}

	@Override
	protected String getBePageUrlSubdomain() {
		return EPAPER;
	}

	@Override
	protected String getBePageUrlSection(Object sectionName) {
		return "";
	}
}
