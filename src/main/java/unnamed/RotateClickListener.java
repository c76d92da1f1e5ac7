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
        if (id == R.id.imagecontrols_rotate_ccw) {
            CropImageActivity.setAngle(activity, CropImageActivity.getAngle(activity) - 10f);
        } else {
            CropImageActivity.setAngle(activity, CropImageActivity.getAngle(activity) + 10f);
        }

        CropImageActivity.getScaleRotateView(activity).setAngle(CropImageActivity.getAngle(activity));
    }
}
