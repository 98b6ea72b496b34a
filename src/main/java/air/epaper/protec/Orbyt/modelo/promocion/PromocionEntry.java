package air.epaper.protec.Orbyt.modelo.promocion;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One promotion the user can choose when registering. Its identity is the id only, so an entry
 * read back from a parcel equals the one in the promotion list.
 */
public class PromocionEntry implements Parcelable {

	private long id;
	private String name;
	private String description;
	private String image;

	public PromocionEntry(long id, String name, String description, String image) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.image = image;
	}

	public long getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PromocionEntry)) return false;
		return id == ((PromocionEntry) o).id;
	}

	@Override
	public int hashCode() {
		return (int) (id ^ (id >>> 32));
	}

	@Override
	public String toString() {
		return "PromocionEntry{" +
				"id=" + id +
				", name='" + name + '\'' +
				", description='" + description + '\'' +
				", image='" + image + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as the Parcel constructor: id, name, description, image.
		dest.writeLong(this.id);
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeString(this.image);
	}

	private PromocionEntry(Parcel in) {
		this.id = in.readLong();
		this.name = in.readString();
		this.description = in.readString();
		this.image = in.readString();
	}

	public static final Parcelable.Creator<PromocionEntry> CREATOR = new Parcelable.Creator<PromocionEntry>() {

		@Override
		public PromocionEntry createFromParcel(Parcel source) {
			return new PromocionEntry(source);
		}

		@Override
		public PromocionEntry[] newArray(int size) {
			return new PromocionEntry[size];
		}
	};
}
