/*
 * Parcelable set of expand options. The no-argument constructor sets the defaults, and the parcel
 * constructor only hands the parcel to ParcelState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExpandProperties extends ParcelState
{
	/**
	 * Android uses this to rebuild instances from a Parcel through the parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new ExpandPropertiesCreator();
	private boolean visible;
	public boolean customClose;
	public boolean lockOrientation;
	private boolean locked;
	private String closeMode;
	private String orientationMode;
	public String contentUrl;

	public ExpandProperties()
	{
		this.visible = true;
		this.customClose = true;
		this.lockOrientation = false;
		this.locked = false;
		this.closeMode = "normal";
		this.orientationMode = "normal";
		this.contentUrl = "";
	}

	public ExpandProperties(Parcel parcel)
	{
		super(parcel);
	}

	public final boolean isCustomClose()
	{
		return this.customClose;
	}

	public final boolean isVisible()
	{
		return this.visible;
	}

	public final boolean isLocked()
	{
		return false;
	}

	public final boolean isDebug()
	{
		return false;
	}

	public final boolean isExitMode()
	{
		// Case-insensitive, so "Exit" or "EXIT" also selects exit mode.
		return this.closeMode.equalsIgnoreCase("exit");
	}

	public final boolean isFullscreen()
	{
		// Also case-insensitive; the default "normal" mode is not fullscreen.
		return this.orientationMode.equalsIgnoreCase("fullscreen");
	}
}
