/*
 * Declares no instance fields, so ParcelState writes and reads nothing for it; CREATOR comes from
 * ParcelStateCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelled state of an image; its fields travel through ParcelState.
 */
public final class ImageState extends ParcelState {
	public static final Parcelable.Creator CREATOR = new ParcelStateCreator();

	ImageState(Parcel parcel) {
		super(parcel);
	}
}
