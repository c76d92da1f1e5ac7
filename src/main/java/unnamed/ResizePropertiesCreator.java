/*
 * Parcelable creator for ResizeProperties: it builds instances from a Parcel with the parcel
 * constructor and allocates typed arrays of a given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ResizePropertiesCreator implements Parcelable.Creator
{
    ResizePropertiesCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        return new ResizeProperties(parcel);
    }

    public final Object[] newArray(int size)
    {
        return new ResizeProperties[size];
    }
}
