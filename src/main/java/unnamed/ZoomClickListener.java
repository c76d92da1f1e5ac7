/*
 * Click handler for the zoom buttons of the image step. It scales the activity's zoom by a factor
 * of 1.05 and applies the new value to the scale and rotate view.
 */
package unnamed;

import android.view.View;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.steps.CropImageActivity;

/**
 * Diese Klasse wird verwendet um das Zoom-Verhalten im CropImage fest zu schreiben. Durch diese
 * Klasse wird auch Zoom gesetzt.
 *
 */

public final class ZoomClickListener implements View.OnClickListener {

    private CropImageActivity activity;

    /**
     * CTOR, erzeugt eine neue Instanz
     *
     * @param activity CropImageActivity
     */

    public ZoomClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Setzt den Zoom relativ
     *
     * @param v View ab der View
     */

    public final void onClick(View v) {

        // Zoom out divides and any other view id multiplies. From 1.0, zooming in gives 1.05 and
        // zooming out about 0.952, and one step each way returns to the start up to float
        // rounding.
        if (v.getId() == R.id.image_zoom_out) {
            CropImageActivity.setZoom(this.activity, CropImageActivity.getZoom(this.activity) / 1.05F);
        } else {
            CropImageActivity.setZoom(this.activity, CropImageActivity.getZoom(this.activity) * 1.05F);
        }

        // The view receives the absolute zoom stored in the activity, which CropImageSetupRunnable
        // first set to the view's fitted scale.
        CropImageActivity.getScaleRotateView(this.activity).setScale(CropImageActivity.getZoom(this.activity));
    }
}
