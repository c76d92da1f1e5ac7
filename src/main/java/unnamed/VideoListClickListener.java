/*
 * On click, with a network up, it opens the video list only when the catalogue version is exactly
 * "0.02". Any other version, including null when no JSON is loaded, shows dialog 1. Without a
 * network it shows dialog 0.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

final class VideoListClickListener implements View.OnClickListener {
	private final Catalogue cat;
	private CatalogueLoadTask task;
	VideoListClickListener(CatalogueLoadTask task, Catalogue catalogue) {
		this.task = task;
		cat = catalogue;
	}
	@Override
		public final void onClick(View v) {
		ConnectivityManager cm = (ConnectivityManager) task.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo current = (cm != null) ? cm.getActiveNetworkInfo() : null;
		if(cm != null && current != null && current.isConnectedOrConnecting()) {
	
			// check version
			if(!"0.02".equals(cat.getVersion())) {
				task.activity.showDialog(1); return; // upgrade
			}

			// network
			Intent i = new Intent();
			i.setClassName("de.zenteza.bunniesathome","de.zenteza.bunniesathome.ui.activity.VideoListActivity");
			task.activity.startActivity(i);
		} else {
			task.activity.showDialog(0); // no network
			return;
		}
	}
}
