package unnamed;

import android.os.Build;

/**
 * Identifies a device by its board, device and brand build values.
 */
public final class DeviceProfile {
	private String board;
	private String device;
	private String brand;

	/** The current device. */
	public static final DeviceProfile CURRENT = new DeviceProfile();

	/** Generic emulator profile. */
	public static final DeviceProfile UNKNOWN_GENERIC =
			new DeviceProfile("unknown", "generic", "generic");

	/** Generic x86 emulator profile. */
	public static final DeviceProfile UNKNOWN_GENERIC_X86 =
			new DeviceProfile("unknown", "generic_x86", "Android");
	
	/**
	 * Reads the Build values when constructed, so CURRENT captures them once, when the class
	 * loads.
	 */
	DeviceProfile()
	{
		this.board = Build.BOARD;
		this.device = Build.DEVICE;
		this.brand = Build.BRAND;
	}
	
	private DeviceProfile(String board, String device, String brand)
	{
		this.board = board;
		this.device = device;
		this.brand = brand;
	}
	
	private static boolean equalsNullSafe(String a, String b)
	{
		// Two nulls count as equal, but a null and a non-null value do not.
		if (a != null) return a.equals(b);
		else return (a == b);
	}

	/*
	 * Determines whether a given object is a DeviceProfile and has the same values in all of the
	 * fields of this.
	 * 
	 * Return:
	 * 	true if and only if self and arg are both DeviceProfile objects with the same fields
	 */
	@Override
	public final boolean equals(Object obj)
	{
		// instanceof is false for null, so equals(null) returns false.
		if (obj instanceof DeviceProfile)
		{
			DeviceProfile otherProfile = (DeviceProfile) obj;
			return ((equalsNullSafe(this.board, otherProfile.board)
					&& equalsNullSafe(this.device, otherProfile.device)
					&& equalsNullSafe(this.brand, otherProfile.brand)));
		}
		
		return false;
	}
	
	/*
	 * Calculates a hash code that is the same for two equal objects.
	 * 
	 * Return:
	 * 	the sum of the hash codes of the non-null fields
	 */
	@Override
	public final int hashCode()
	{
		// A null field adds 0, so a profile with all fields null hashes to 0. Profiles whose
		// values are swapped between fields collide, but equals still tells them apart.
		int result = 0;
		if (this.board != null) result += this.board.hashCode();
		if (this.device != null) result += this.device.hashCode();
		if (this.brand != null) result += this.brand.hashCode();
		return result;
	}
}
