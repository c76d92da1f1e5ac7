/*
 * Click listener that opens the own-videos activity by explicit class name, through the task's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class OwnVideosClickListener implements View.OnClickListener {
	private CatalogueLoadTask task;
	OwnVideosClickListener(CatalogueLoadTask task) {
		this.task = task;
	}
	@Override
		public final void onClick(View v) {
		Intent i = new Intent();
		i.setClassName("de.zenteza.bunniesathome","de.zenteza.bunniesathome.ui.activity.OwnVideosActivity");
		task.activity.startActivity(i);
	}
}
