/*
 * Android calls createFromParcel to rebuild a FragmentState from its parcel, and newArray for
 * typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for FragmentState.
 */
final class SavedStateCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		return new FragmentState(parcel);
	}

	public final Object[] newArray(int size) {
		return new FragmentState[size];
	}
}
