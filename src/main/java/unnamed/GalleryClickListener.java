/*
 * A click handler that starts an ACTION_PICK intent limited to image MIME types from the
 * choose-image activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.zenteza.bunniesathome.ui.activity.steps.ChooseImageActivity;

/**
 * Opens the gallery; its pick returns to the activity as request 0.
 */
public final class GalleryClickListener implements View.OnClickListener {
	private ChooseImageActivity activity;

	public GalleryClickListener(ChooseImageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The activity's onActivityResult receives requestCode 0 for this pick.
		activity.startActivityForResult(intent, 0);
	}
}
