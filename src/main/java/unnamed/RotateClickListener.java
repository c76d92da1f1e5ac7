/*
 * Click handler for the two rotate buttons of the image step. It changes the activity's rotation
 * by 10 degrees and applies the new angle to the scale and rotate view.
 */
package unnamed;

import android.view.View;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.steps.CropImageActivity;

/**
 * Diese Klasse wird verwendet um das Rotations-Verhalten im CropImage fest zu schreiben. Durch
 * diese Klasse wird auch Rotate gesetzt.
 *
 */

public final class RotateClickListener implements View.OnClickListener {
    private CropImageActivity activity;

    /**
     * CTOR, erzeugt eine neue Instanz
     *
     * @param activity CropImageActivity
     */

    public RotateClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Setzt die Rotation relativ
     *
     * @param v View
     */

    public final void onClick(View v) {

        int id = v.getId();
        // Only the left button turns backwards; any other view id, including the right button,
        // adds 10. The angle is never wrapped, so 36 clicks on the left button give -360.
        if (id == R.id.image_rotate_left) {
            CropImageActivity.setRotation(activity, CropImageActivity.getRotation(activity) - 10f);
        } else {
            CropImageActivity.setRotation(activity, CropImageActivity.getRotation(activity) + 10f);
        }

        // The view receives the absolute angle stored in the activity, which keeps the activity
        // and the view in step.
        CropImageActivity.getScaleRotateView(activity).setAngle(CropImageActivity.getRotation(activity));
    }
}
