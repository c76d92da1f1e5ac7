/*
 * Nine error constants whose ordinals are passed around as numbers, so inserting or reordering
 * constants changes what fromOrdinal returns for a stored number.
 */
package unnamed;

/**
 * Errors of the video creation; the error screen receives them as their ordinal.
 */
public enum ErrorCode {
	ERROR_ERROR,
	ERROR_RENDER_MOVIE,
	ERROR_PARAMS_MISSING,
	ERROR_READING_IMAGE,
	ERROR_DATABASE,
	ERROR_PAYMENT,
	ERROR_SERVER_SESSION,
	ERROR_SERVER_UPLOAD,
	ERROR_SERVER_PROBLEM;

	/**
	 * An ordinal outside the constants gives ERROR_ERROR.
	 */
	public static ErrorCode fromOrdinal(int ordinal) {
		ErrorCode[] codes = values();
		// For example, 8 gives ERROR_SERVER_PROBLEM, while 9 or -1 gives ERROR_ERROR.
		return ordinal >= 0 && ordinal < codes.length ? codes[ordinal] : ERROR_ERROR;
	}
}
