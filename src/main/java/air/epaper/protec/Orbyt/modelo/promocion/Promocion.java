/*
 * Carries a promotion result, made of a status code, a shown flag, a message, a purchase URL and a
 * list of entries. It can be written to and rebuilt from a Parcel, so it can travel inside
 * Intents.
 */
package air.epaper.protec.Orbyt.modelo.promocion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Promocion implements Parcelable {

	/**
	 * Status codes that the code field is compared against; PromocionAPI shows a promotion only
	 * when code equals CODE_OK.
	 */
	public static class ResultCodes {

		public static final int CODE_OK = 200;
		public static final int CODE_FAIL = 400;
	}

	private int code;
	private boolean shown;
	private String message;
	private String purchaseUrl;
	private ArrayList<PromocionEntry> promocionEntries;

	/**
	 * Reads in the exact order writeToParcel writes: code, then shown as an int where only 1 means
	 * true, then message, URL and the entry list. The list is created before readList because
	 * readList adds into an existing list, and PromocionEntry's class loader rebuilds its
	 * elements.
	 */
	public Promocion(Parcel in) {
		this.code = in.readInt();
		this.shown = in.readInt() == 1;
		this.message = in.readString();
		this.purchaseUrl = in.readString();
		promocionEntries = new ArrayList<>();
		in.readList(this.promocionEntries, PromocionEntry.class.getClassLoader());
	}

	public Promocion(int code, boolean shown, String message, String purchaseUrl, ArrayList<PromocionEntry> promocionEntries) {
		this.code = code;
		this.shown = shown;
		this.message = message;
		this.purchaseUrl = purchaseUrl;
		this.promocionEntries = promocionEntries;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.code);
		dest.writeInt(this.shown ? 1 : 0);
		dest.writeString(this.message);
		dest.writeString(this.purchaseUrl);
		dest.writeList(this.promocionEntries);
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPurchaseUrl() {
		return purchaseUrl;
	}

	public void setPurchaseUrl(String purchaseUrl) {
		this.purchaseUrl = purchaseUrl;
	}

	public ArrayList<PromocionEntry> getPromocionEntries() {
		return promocionEntries;
	}

	public void setPromocionEntries(ArrayList<PromocionEntry> promocionEntries) {
		this.promocionEntries = promocionEntries;
	}

	public static final Parcelable.Creator<Promocion> CREATOR = new Parcelable.Creator<Promocion>() {

		@Override
		public Promocion createFromParcel(Parcel source) {
			return new Promocion(source);
		}

		@Override
		public Promocion[] newArray(int size) {
			return new Promocion[size];
		}
	};
}
