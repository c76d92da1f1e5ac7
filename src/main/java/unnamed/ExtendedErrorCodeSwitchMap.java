/*
 * Builds a lookup table indexed by IMAdRequest.ErrorCode ordinal once, at class initialization,
 * and fills four entries with the numbers 1 to 4.
 */
package unnamed;

import com.inmobi.androidsdk.IMAdRequest;

/**
 * Maps each IMAdRequest.ErrorCode ordinal to a case number from 1 to 4; codes not listed stay 0.
 */
public final class ExtendedErrorCodeSwitchMap {
    /**
     * Sized from values() at run time, so every ordinal of the enum as loaded is a valid index,
     * and Java's default fills every other slot with 0.
     */
    static final int[] ordinals = new int[IMAdRequest.ErrorCode.values().length];

    static {
        // Each entry has its own guard, so a constant missing at runtime skips only that entry.
        try {
            ordinals[IMAdRequest.ErrorCode.AD_CLICK_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IMAdRequest.ErrorCode.AD_DOWNLOAD_IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IMAdRequest.ErrorCode.NO_FILL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IMAdRequest.ErrorCode.INVALID_APP_ID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
