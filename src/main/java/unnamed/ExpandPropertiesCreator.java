/*
 * Parcelable creator for ExpandProperties: it builds instances from a Parcel with the parcel
 * constructor and allocates typed arrays of a given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ExpandPropertiesCreator implements Parcelable.Creator
{
    ExpandPropertiesCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        return new ExpandProperties(parcel);
    }

    public final Object[] newArray(int size)
    {
        return new ExpandProperties[size];
    }
}
