/*
 * A BroadcastReceiver built around a UtilityController; for each download-complete intent it
 * writes one debug line with the download id.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the system's download-complete broadcast for a utility controller and logs it.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
	private UtilityController controller;

	public DownloadCompleteReceiver(UtilityController controller) {
		this.controller = controller;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// An intent without the download id extra logs -1, the default passed to getLongExtra.
		Logger.a("IMRE_3.7.1", "download complete: " + intent.getLongExtra("extra_download_id", -1L));
	}
}
