/*
 * Robolectric tests drive HomeActivity through its tiles, publication grids, side menu,
 * new-version notice, connectivity changes and multi-window handling. home() starts the test
 * server and waits for the first group title. shown, tile, row and findList then search the view
 * tree; fragments are found by a tag equal to their class name. tap, frames and dialogTexts
 * advance the paused main looper so that animations, dialogs and posted work complete before
 * assertions. connection changes the shadow network and sends the connectivity broadcast the
 * activity reacts to.
 */
package air.epaper.protec.Orbyt;

import static air.epaper.protec.Orbyt.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.fragment.DiarioFragment;
import air.epaper.protec.Orbyt.fragment.GrupoFragment;
import air.epaper.protec.Orbyt.fragment.PublicacionGHFragment;
import air.epaper.protec.Orbyt.fragment.RevistaFragment;
import air.epaper.protec.Orbyt.fragment.dialog.MiCarpetaDialogFragment;
import air.epaper.protec.Orbyt.fragment.dialog.NuevaVersionDialogFragment;
import air.epaper.protec.Orbyt.modelo.VersionMejora;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.startup.InitializationProvider;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.Server;

/**
 * The extra-large landscape configuration gives the tablet home these assertions expect;
 * portraitPacksTheTilesIntoRows overrides it with portrait.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class HomeActivityTest {

	/** The launcher's start against the stand-in, up to the tablet home with its groups shown. */
	private static HomeActivity home() throws Exception {
		// The server runs before the activity so the requests made at launch reach it.
		TestUtils.startServer();
		// setup() takes the activity through create, start, resume and visible before the wait
		// below.
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, StartTest.launch(new Intent())).setup().get();
		// The group list loads asynchronously, so the test waits until its first title is on
		// screen.
		TestUtils.waitFor(() -> visibleTexts(activity.getWindow().getDecorView()).contains("PRENSA"));
		return activity;
	}

	/**
	 * Uses the platform fragment manager; it throws NullPointerException when no fragment carries
	 * that tag.
	 */
	private static View shown(HomeActivity activity, Class<?> fragment) {
		return activity.getFragmentManager().findFragmentByTag(fragment.getName()).getView();
	}

	/** The home tile of a group (its view is tagged with the Grupo). */
	private static View tile(View root, String titulo) {
		// Depth-first and pre-order: the first view whose Grupo tag has this exact title wins, and
		// null means none matched.
		if (root.getTag() instanceof Grupo && ((Grupo) root.getTag()).getTitulo().equals(titulo)) {
			return root;
		}
		// The instanceof test in the condition makes leaf views skip the loop and return null.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View tile = tile(((ViewGroup) root).getChildAt(i), titulo);
			if (tile != null) {
				return tile;
			}
		}
		return null;
	}

	/** The home row (llFila1, 2 or 3) that holds a tile. */
	private static View row(View tile) {
		// Climbs parents until one of the three row ids; the tile is assumed to lie inside one of
		// those rows.
		View row = tile;
		while (row.getId() != R.id.llFila1 && row.getId() != R.id.llFila2 && row.getId() != R.id.llFila3) {
			row = (View) row.getParent();
		}
		return row;
	}

	/** A tap, with its bounce animation run on the main looper's clock. */
	private static void tap(View view) {
		view.performClick();
		// The main looper is paused, so a second of its clock is needed for the bounce animation
		// and any delayed click handling to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Draws the window frame by frame for a second, so that the drawer's slide runs. */
	private static void frames(HomeActivity activity) {
		View decor = activity.getWindow().getDecorView();
		// The decor view must already be laid out, since Bitmap.createBitmap throws for a zero
		// width or height.
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// Sixty 16 ms steps cover about a second; each draw calls computeScroll, which moves the
		// drawer's slide forward a step.
		for (int i = 0; i < 60; i++) {
			decor.draw(canvas);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	private static List<String> dialogTexts() {
		// Idling first lets a dialog that was just requested actually show; the assertion fails if
		// the latest dialog has already been dismissed.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return visibleTexts(dialog.getWindow().getDecorView());
	}

	@Test
	public void homeShowsTheGroupsAndANewGroupStartsAPage() throws Exception {
		HomeActivity activity = home();
		View grupos = shown(activity, GrupoFragment.class);
		ViewPager pager = grupos.findViewById(R.id.viewPager);

		// The server's groups fill two pages; REVISTAS sits only on the second.
		assertEquals(2, pager.getAdapter().getCount());
		assertTrue(visibleTexts(grupos).containsAll(List.of("PRENSA", "DIARIOS Y SUPLEMENTOS")));
		assertFalse(visibleTexts(grupos).contains("REVISTAS"));
		ImageView imagen = tile(grupos, "PRENSA").findViewById(R.id.iv_element_home);
		// The tile image loads in the background, so the test waits for its drawable.
		TestUtils.waitFor(() -> imagen.getDrawable() != null);

		// Switching without smooth scroll, then idling, lets the second page's views settle before
		// their texts are read.
		pager.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(visibleTexts(grupos).containsAll(List.of("REVISTAS", "REVISTAS Y MODA")));
		assertFalse(visibleTexts(grupos).contains("PRENSA"));
	}

	/** Portrait packs the tiles in rows of 3, 3 and 2 width units; two size-3 groups share a column. */
	@Test
	@Config(qualifiers = "xlarge-port")
	public void portraitPacksTheTilesIntoRows() throws Exception {
		// Five groups are written as home XML into the default preferences under Grupo's class
		// name, and the activity is built without starting the server.
		StringBuilder xml = new StringBuilder("<home>");
		// Each entry is title, tamano_android size and nuevo_android flag.
		String[][] grupos = {{"A", "3", "no"}, {"B", "3", "no"}, {"C", "2", "no"}, {"D", "1", "no"}, {"E", "2", "si"}};
		for (String[] g : grupos) {
			xml.append("<grupo><color>azul</color><imagen>img/x.png</imagen><titulo>").append(g[0]).append("</titulo><texto>t</texto><clase>1</clase><tamano_android>")
					.append(g[1]).append("</tamano_android><nuevo_android>").append(g[2]).append("</nuevo_android><URL_Android>http://quiosco.example/x</URL_Android></grupo>");
		}
		Context app = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Grupo.class.getName(), xml + "</home>").commit();
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View home = shown(activity, GrupoFragment.class);
		TestUtils.waitFor(() -> tile(home, "A") != null);

		assertEquals(2, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
		// A and B share a grandparent, the column that the two size-3 groups stack in.
		assertEquals(tile(home, "A").getParent().getParent(), tile(home, "B").getParent().getParent());
		assertEquals(R.id.llFila1, row(tile(home, "A")).getId());
		assertEquals(R.id.llFila1, row(tile(home, "C")).getId());
		// A and C fill the first row, D goes to the second, and row 3 ends with the ivConoceOrbyt
		// view.
		assertEquals(R.id.llFila2, row(tile(home, "D")).getId());
		ViewGroup fila3 = ((View) row(tile(home, "A")).getParent()).findViewById(R.id.llFila3);
		assertEquals(R.id.ivConoceOrbyt, fila3.getChildAt(fila3.getChildCount() - 1).getId());
		assertEquals(R.id.llFila1, row(tile(home, "E")).getId());
		// E, the one marked "si", lands in the first row of a different page, giving the two pages
		// counted above.
		assertFalse(row(tile(home, "E")).getParent() == row(tile(home, "A")).getParent());
	}

	@Test
	public void tappingAGroupShowsItsPublicationsFetchedAndStored() throws Exception {
		HomeActivity activity = home();
		View prensa = tile(shown(activity, GrupoFragment.class), "PRENSA");
		tap(prensa);
		// The tap starts a fetch, so the grid fragment appears only once it completes.
		TestUtils.waitFor(() -> activity.getFragmentManager().findFragmentByTag(PublicacionGHFragment.class.getName()) != null);

		View grid = shown(activity, PublicacionGHFragment.class);
		ImageView portada = grid.findViewById(R.id.iv_element_publicacion);
		TestUtils.waitFor(() -> portada.getDrawable() != null);
		List<String> texts = visibleTexts(grid);
		// The exact on-screen order: group title, the TODAS category, then each subscription's
		// name followed by its price.
		assertEquals(List.of("PRENSA", "TODAS", "SUSCRIPCION MENSUAL", "9,99", "SUSCRIPCION ANUAL", "99,99"), texts);
		assertEquals(View.GONE, activity.findViewById(R.id.progressHeader).getVisibility());
		Grupo grupo = (Grupo) prensa.getTag();
		// The fetch also stores its result: the group's first publication and its two categories
		// can be read from GestorGrupos.
		assertEquals("El Diario", GestorGrupos.getInstance(activity).getPublicacionesByGrupo(grupo).get(0).getNombre());
		assertEquals(2, GestorGrupos.getInstance(activity).getCategoriasByGrupo(grupo).size());
	}

	/** A sign-in whose contracts hold a publication turns its cell in the open grid to "VER". */
	@Test
	public void aSignInWithAContractShowsVerInTheOpenGrid() throws Exception {
		HomeActivity activity = home();
		tap(tile(shown(activity, GrupoFragment.class), "PRENSA"));
		TestUtils.waitFor(() -> activity.getFragmentManager().findFragmentByTag(PublicacionGHFragment.class.getName()) != null);
		View grid = shown(activity, PublicacionGHFragment.class);
		TestUtils.waitFor(() -> visibleTexts(grid).contains("9,99"));
		assertFalse(visibleTexts(grid).contains("VER"));

		// The platform creates the manifest's providers at process start; Robolectric leaves it to the test.
		Robolectric.setupContentProvider(InitializationProvider.class, "air.epaper.protec.Orbyt.androidx-startup");
		// Gives the server a contract linking this user to this publication, so the sign-in below
		// returns it.
		Server.addContract("ana", "1001");
		activity.login("ana", "ana123");
		// Signing in refreshes the open grid in the background until the contracted cell reads
		// VER.
		TestUtils.waitFor(() -> visibleTexts(grid).contains("VER"));
		assertTrue(visibleTexts(activity.getWindow().getDecorView()).contains("ana"));
	}

	/** The category chosen in the popup filters the grid. */
	@Test
	public void aCategoryFiltersThePublications() throws Exception {
		HomeActivity activity = home();
		tap(tile(shown(activity, GrupoFragment.class), "REVISTAS"));
		TestUtils.waitFor(() -> activity.getFragmentManager().findFragmentByTag(PublicacionGHFragment.class.getName()) != null);
		View grid = shown(activity, PublicacionGHFragment.class);
		TestUtils.waitFor(() -> visibleTexts(grid).containsAll(List.of("3,50", "2,99")));

		// The spinner button opens a PopupWindow, read from the shadow application since it is not
		// part of the activity's views.
		grid.findViewById(R.id.ibSpinner).performClick();
		ListView categorias = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
		// Three category rows; choosing position 2 keeps the 2,99 publication and drops the 3,50
		// one.
		assertEquals(3, categorias.getCount());
		shadowOf(categorias).performItemClick(2);
		// Looked up by tag again, so the assertions see whatever fragment holds the tag after
		// filtering.
		View filtrada = shown(activity, PublicacionGHFragment.class);
		TestUtils.waitFor(() -> visibleTexts(filtrada).contains("2,99"));
		assertTrue(visibleTexts(filtrada).contains("MODA"));
		assertFalse(visibleTexts(filtrada).contains("3,50"));
	}

	/**
	 * Same depth-first search as tile, returning the first ListView found, or null.
	 */
	private static ListView findList(View root) {
		if (root instanceof ListView) {
			return (ListView) root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			ListView list = findList(((ViewGroup) root).getChildAt(i));
			if (list != null) {
				return list;
			}
		}
		return null;
	}

	/** Web groups open the browser or the in-app web view; a failed download and no connection say so. */
	@Test
	public void groupLinksAndFailures() throws Exception {
		HomeActivity activity = home();
		String web = "http://quiosco.example/ayuda.html";
		// A WEB_TAG_NO prefix opens the link, with the prefix stripped, through an ACTION_VIEW
		// intent; WEB_TAG_SI opens it in WebViewActivity as the url extra.
		activity.grupoTap(new Grupo("azul", "", "AYUDA", "", 1, 1, false, "WEB_TAG_NO" + web, ""));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(web, intent.getDataString());
		activity.grupoTap(new Grupo("azul", "", "AYUDA", "", 1, 1, false, "WEB_TAG_SI" + web, ""));
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(web, intent.getStringExtra("url"));

		// A URL that yields no publications ends in the download error dialog once the progress
		// header hides, and no grid is added.
		activity.grupoTap(new Grupo("azul", "", "NADA", "", 1, 1, false, "http://quiosco.example/nada", ""));
		TestUtils.waitFor(() -> activity.findViewById(R.id.progressHeader).getVisibility() == View.GONE);
		assertTrue(dialogTexts().contains(activity.getString(R.string.ocurrio_error_descarga_publicaciones)));
		assertNull(activity.getFragmentManager().findFragmentByTag(PublicacionGHFragment.class.getName()));

		// With no active network, tapping a group shows the no-connection dialog at once, and
		// again no grid is added.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.grupoTap((Grupo) tile(shown(activity, GrupoFragment.class), "PRENSA").getTag());
		assertTrue(dialogTexts().contains(activity.getString(R.string.no_conexion)));
		assertNull(activity.getFragmentManager().findFragmentByTag(PublicacionGHFragment.class.getName()));
	}

	/** The drawer's three levels: group, category, publication; a publication opens its kiosk. */
	@Test
	public void theSideMenuOpensAPublicationThroughItsCategory() throws Exception {
		HomeActivity activity = home();
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		// The menu button opens the drawer, and frames runs the slide until isDrawerOpen turns
		// true.
		activity.findViewById(R.id.btMenu).performClick();
		frames(activity);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		ListView nivel1 = activity.findViewById(R.id.lvMenu1);
		// Level one always begins with the two fixed rows, followed by the groups in order.
		assertEquals(List.of("Portada", "Mi carpeta", "PRENSA", "REVISTAS"), visibleTexts(nivel1));

		// Position 3 is REVISTAS; its level two lists the group's own row and then its MODA
		// category.
		shadowOf(nivel1).performItemClick(3);
		ListView nivel2 = activity.findViewById(R.id.lvMenu2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("REVISTAS", "MODA"), visibleTexts(nivel2));
		// The group row at position 0 lists the group's publications in level three, here just
		// one.
		shadowOf(nivel2).performItemClick(0);
		ListView nivel3 = activity.findViewById(R.id.lvMenu3);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(nivel3.isShown());
		assertEquals(1, nivel3.getCount());
		// Opening a publication shows its RevistaFragment, closes the drawer and hides levels two
		// and three.
		shadowOf(nivel3).performItemClick(0);
		TestUtils.waitFor(() -> activity.getFragmentManager().findFragmentByTag(RevistaFragment.class.getName()) != null);
		frames(activity);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertFalse(nivel2.isShown() || nivel3.isShown());
	}

	/** A group without categories lists its publications at once; rows 0 and 1 are home and Mi carpeta. */
	@Test
	public void menuGroupWithoutCategoriesAndTheFixedRows() throws Exception {
		HomeActivity activity = home();
		ListView nivel1 = activity.findViewById(R.id.lvMenu1);
		ListView nivel2 = activity.findViewById(R.id.lvMenu2);
		// Position 2 is PRENSA, which has no categories, so level two holds its single
		// publication, and that opens a DiarioFragment.
		shadowOf(nivel1).performItemClick(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, nivel2.getCount());
		shadowOf(nivel2).performItemClick(0);
		TestUtils.waitFor(() -> activity.getFragmentManager().findFragmentByTag(DiarioFragment.class.getName()) != null);

		// Row 0 goes back to the home: the publication fragment is removed and the group tiles
		// show again.
		shadowOf(nivel1).performItemClick(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(activity.getFragmentManager().findFragmentByTag(DiarioFragment.class.getName()));
		assertTrue(visibleTexts(shown(activity, GrupoFragment.class)).contains("PRENSA"));

		// Row 1 opens the Mi carpeta dialog instead of changing the screen.
		shadowOf(nivel1).performItemClick(1);
		shadowOf(Looper.getMainLooper()).idle();
		MiCarpetaDialogFragment miCarpeta = (MiCarpetaDialogFragment) activity.getFragmentManager().findFragmentByTag(MiCarpetaDialogFragment.class.getName());
		assertTrue(miCarpeta.getDialog().isShowing());
	}

	/** The home as Splash starts it when the kiosk feed names a version. */
	private static Intent withVersion(String version) {
		// The notice data travel as an extra keyed by VersionMejora's class name, holding the
		// version and its list of improvements.
		return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
				.putExtra(VersionMejora.class.getName(), new VersionMejora(version, new ArrayList<>(List.of("Lector mas rapido", "Calendario"))));
	}

	private static HomeActivity homeWithVersion(String version) {
		return Robolectric.buildActivity(HomeActivity.class, withVersion(version)).setup().get();
	}

	private static NuevaVersionDialogFragment notice(HomeActivity activity) {
		return (NuevaVersionDialogFragment) activity.getFragmentManager().findFragmentByTag(NuevaVersionDialogFragment.class.getName());
	}

	@Test
	public void aNewerVersionShowsItsImprovementsAndOpensTheStore() {
		HomeActivity activity = homeWithVersion("7.3.15");
		NuevaVersionDialogFragment notice = notice(activity);
		shadowOf(Looper.getMainLooper()).idle();
		// Each improvement is shown prefixed with two spaces and a hyphen.
		assertTrue(visibleTexts(notice.getDialog().getWindow().getDecorView()).containsAll(List.of("  - Lector mas rapido", "  - Calendario")));

		// The download button starts the store link and removes the notice.
		notice.getView().findViewById(R.id.bt_descargar).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=air.epaper.protec.Orbyt", shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(notice.isAdded());
	}

	/** Same or older versions and unreadable ones show nothing; shown once, it is not shown again; no store app opens the web store. */
	@Test
	public void theVersionNoticeRules() {
		// 7.3.14 and 7.3.13 count as not newer, and 7.3.x cannot be read; the version is the
		// assertion message, so a failure names the one that showed a notice.
		for (String version : List.of("7.3.14", "7.3.13", "7.3.x")) {
			assertNull(version, notice(homeWithVersion(version)));
		}
		// Dismissing the notice and recreating the activity from the same intent must not bring it
		// back.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, withVersion("7.3.15")).setup();
		notice(controller.get()).dismiss();
		controller.recreate();
		assertNull(notice(controller.get()));

		// Registers a browser for http links only; with checkActivities(true), starting an intent
		// that nothing handles throws, so the store link fails and the web store address is opened
		// instead.
		ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
		IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
		http.addCategory(Intent.CATEGORY_DEFAULT);
		http.addDataScheme("http");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, http);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		HomeActivity activity = homeWithVersion("7.3.15");
		notice(activity).getView().findViewById(R.id.bt_descargar).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=air.epaper.protec.Orbyt", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	/** Sets the connection and sends the system's connectivity broadcast (sticky, as the platform's). */
	private static void connection(boolean on) {
		Context app = RuntimeEnvironment.getApplication();
		// true gives a connected Wi-Fi network, and false leaves no active network.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
				? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
				: null);
		// Sticky, so receivers registered after the send still get it; idling delivers it.
		app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MiCarpetaDialogFragment offline(HomeActivity activity) {
		// The offline Mi carpeta dialog is found by its own tag, not by its class name.
		return (MiCarpetaDialogFragment) activity.getFragmentManager().findFragmentByTag("modo_sin_conexion");
	}

	private static void signIn() {
		// Saves a signed-in user without touching the network state.
		GeneralAPI.saveLogin(RuntimeEnvironment.getApplication(), new Usuario("Ana Garcia", "ana@correo.example", "1001", "ana", true), "ana123", "token");
	}

	@Test
	public void losingTheConnectionSwitchesToMiCarpetaOffline() throws Exception {
		// The connection is set first so that the home starts online and shows no offline dialog.
		connection(true);
		HomeActivity activity = home();
		assertNull(offline(activity));

		// Losing the connection switches the running home to the offline Mi carpeta dialog.
		connection(false);
		MiCarpetaDialogFragment miCarpeta = offline(activity);
		assertTrue(miCarpeta.getDialog().isShowing());
		// Closing it while offline only asks whether to leave the app, and the dialog stays added.
		miCarpeta.getView().findViewById(R.id.iv_cerrar).performClick();
		assertTrue(dialogTexts().contains(activity.getString(R.string.salir_app)));
		assertTrue(miCarpeta.isAdded());
		ShadowDialog.getLatestDialog().dismiss();

		// Once the connection is back, closing removes the dialog, and the activity keeps running.
		connection(true);
		miCarpeta.getView().findViewById(R.id.iv_cerrar).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(miCarpeta.isAdded());
		assertFalse(activity.isFinishing());
	}

	/** After an offline start there is no home to go back to, so the connection's return restarts the app. */
	@Test
	public void theConnectionBackAfterAnOfflineStartRestartsThroughSplash() throws Exception {
		// Starting without a connection opens the offline dialog with no home loaded behind it.
		connection(false);
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, StartTest.launch(new Intent())).setup().get();
		assertTrue(offline(activity).getDialog().isShowing());

		// The connection's return finishes the activity and starts SplashActivity.
		connection(true);
		assertTrue(activity.isFinishing());
		assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** A signed-in user who is roaming goes offline unless roaming is allowed. */
	@Test
	public void roamingWithoutPermissionGoesOffline() throws Exception {
		connection(true);
		signIn();
		Context app = RuntimeEnvironment.getApplication();
		// Roaming for a signed-in user counts as offline at start.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setIsNetworkRoaming(true);
		assertTrue(offline(home()).getDialog().isShowing());

		// With roaming allowed, a freshly built home shows no offline dialog.
		GeneralAPI.setRoamingAllowed(app, true);
		assertNull(offline(Robolectric.buildActivity(HomeActivity.class).setup().get()));
	}

	/** On a multi-window device in multi-window mode, the home hands over to its multi-window screens. */
	@Test
	public void inMultiWindowTheHomeSwitchesToItsMultiWindowScreens() {
		// Reports the device's multi-window feature, which the home checks before switching.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("com.sec.feature.multiwindow", true);
		// Only created, so that multi-window mode is set before start and resume run.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
		shadowOf(controller.get()).setInMultiWindowMode(true);
		controller.start().resume();
		assertTrue(controller.get().isFinishing());
		// Without a signed-in user the home hands over to LoginMultiWindowActivity; once a user is
		// saved it starts MiCarpetaMultiWindowActivity instead.
		assertEquals(LoginMultiWindowActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

		signIn();
		controller = Robolectric.buildActivity(HomeActivity.class).create();
		shadowOf(controller.get()).setInMultiWindowMode(true);
		controller.start().resume();
		assertEquals(MiCarpetaMultiWindowActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Without the device's multi-window feature nothing switches; entering multi-window while the
	 * home runs switches; Mi carpeta's multi-window screen outside multi-window goes back through
	 * Splash.
	 */
	@Test
	public void multiWindowModeChanges() {
		// The feature is not set yet, so multi-window mode alone leaves the home running.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
		shadowOf(controller.get()).setInMultiWindowMode(true);
		controller.start().resume();
		assertFalse(controller.get().isFinishing());

		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("com.sec.feature.multiwindow", true);
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertFalse(activity.isFinishing());
		shadowOf(activity).setInMultiWindowMode(true);
		// The mode is set after start, and a layout pass is requested and run so that the home
		// picks up the change.
		activity.getWindow().getDecorView().requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(LoginMultiWindowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Opened outside multi-window mode, this screen finishes and starts SplashActivity.
		MiCarpetaMultiWindowActivity miCarpeta = Robolectric.buildActivity(MiCarpetaMultiWindowActivity.class).setup().get();
		assertTrue(miCarpeta.isFinishing());
		assertEquals(SplashActivity.class.getName(), shadowOf(miCarpeta).getNextStartedActivity().getComponent().getClassName());
	}
}
