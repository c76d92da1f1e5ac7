/*
 * Parcelable creator that rebuilds ImageState objects from a Parcel and allocates ImageState
 * arrays of a given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelStateCreator implements Parcelable.Creator
{
    ParcelStateCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        return new ImageState(parcel);
    }

    public final Object[] newArray(int size)
    {
        return new ImageState[size];
    }
}
