/*
 * Puts the loaded bitmap of the image step into its scale and rotate view, then copies the scale
 * the view ended up with into the activity's zoom value.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import de.zenteza.bunniesathome.ui.activity.steps.CropImageActivity;

/**
 * Diese Klasse setzt das geladene Bild in die Ansicht der CropImage Activity
 *
 */

public final class CropImageSetupRunnable implements Runnable {
    private CropImageActivity activity;

    /**
     * CTOR, Erzeugt eine neue Instanz
     *
     * @param activity CropImageActivity
     */

    public CropImageSetupRunnable(CropImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Setzt das geladene Image in die View
     */

    public final void run() {
        CropImageActivity.getScaleRotateView(this.activity).setImage(new BitmapDrawable(CropImageActivity.getBitmap(this.activity)));
        // Syncing the zoom after setImage makes ZoomClickListener's 1.05 steps start from the
        // scale the view chose for the new image, not from an earlier value.
        CropImageActivity.setZoom(this.activity, CropImageActivity.getScaleRotateView(this.activity).getScale());
    }
}
