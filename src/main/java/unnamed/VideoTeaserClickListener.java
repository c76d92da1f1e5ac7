/*
 * Click listener that opens the player activity by class name, with the "teaser" extra set to
 * true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class VideoTeaserClickListener implements View.OnClickListener {
	private CatalogueLoadTask task;
	VideoTeaserClickListener(CatalogueLoadTask task) {
		this.task = task;
	}
	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClassName("de.zenteza.bunniesathome","de.zenteza.bunniesathome.ui.activity.VideoPlayerActivity");
		i.putExtra("teaser", true);
		task.activity.startActivity(i);
	}
}
