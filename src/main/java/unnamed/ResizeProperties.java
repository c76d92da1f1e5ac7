/*
 * Parcelable resize options. The no-argument constructor zeroes size and offsets, disallows
 * offscreen placement and puts the custom close at the top right, while the parcel constructor
 * only hands the parcel to ParcelState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResizeProperties extends ParcelState
{
	public static final Parcelable.Creator CREATOR = new ResizePropertiesCreator();
	public int width;
	public int height;
	public int offsetX;
	public int offsetY;
	public boolean allowOffscreen;
	public String customClosePosition;

	protected ResizeProperties(Parcel parcel)
	{
		super(parcel);
	}

	public ResizeProperties()
	{
		this.width = 0;
		this.height = 0;
		this.offsetX = 0;
		this.offsetY = 0;
		this.allowOffscreen = false;
		this.customClosePosition = "top-right";
	}
}
