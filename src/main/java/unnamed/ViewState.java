/*
 * Parcelable view state. reset sets type 0, both indexes to -1, hidden, and zero offsets. The
 * no-argument constructor starts from reset, and the parcel constructor only hands the parcel to
 * ParcelState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewState extends ParcelState
{
	public static final Parcelable.Creator CREATOR = new ViewStateCreator();

	public int type;
	public int startIndex;
	public int endIndex;
	public boolean visible;
	public int offsetX;
	public int offsetY;

	protected ViewState(Parcel parcel)
	{
		super(parcel);
	}

	public ViewState()
	{
		this.reset();
	}

	public final void reset()
	{
		this.type = 0;
		this.startIndex = -1;
		this.endIndex = -1;
		this.visible = false;
		this.offsetX = 0;
		this.offsetY = 0;
	}
}
