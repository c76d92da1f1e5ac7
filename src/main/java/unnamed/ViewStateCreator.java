/*
 * Parcelable creator that builds ViewState objects from a Parcel and allocates ViewState arrays of
 * a given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewStateCreator implements Parcelable.Creator
{
    ViewStateCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        return new ViewState(parcel);
    }

    public final Object[] newArray(int size)
    {
        return new ViewState[size];
    }
}
