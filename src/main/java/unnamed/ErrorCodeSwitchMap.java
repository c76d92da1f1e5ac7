/*
 * Maps each ErrorCode ordinal to a small case number, 1 or 2, for switches; constants missing from
 * the linked SDK stay at zero.
 */
package unnamed;

import com.inmobi.androidsdk.IMAdRequest;

public final class ErrorCodeSwitchMap {
    static final int[] ordinals;

    static {
    	ordinals = new int[IMAdRequest.ErrorCode.values().length];
        try { ordinals[IMAdRequest.ErrorCode.AD_CLICK_IN_PROGRESS.ordinal()] = 1; } catch (NoSuchFieldError ignored) { }
        try { ordinals[IMAdRequest.ErrorCode.AD_DOWNLOAD_IN_PROGRESS.ordinal()] = 2; } catch (NoSuchFieldError ignored) { }
    }
}
