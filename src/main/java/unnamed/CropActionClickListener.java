/*
 * Click handler that asks the image step's scale and rotate view to fit its image again through
 * resetToFit. Apart from the activity it holds no state.
 */
package unnamed;

import android.view.View;

import de.zenteza.bunniesathome.ui.activity.steps.CropImageActivity;

/**
 * Die Klasse löst die Aktion der Bildansicht aus.
 *
 */

public final class CropActionClickListener implements View.OnClickListener {
    private CropImageActivity activity;

    public CropActionClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Löst das Event aus
     *
     * @param view View
     */

    public final void onClick(View view) {
        // Only the view is reset; the zoom and rotation values stored in the activity stay
        // unchanged.
        CropImageActivity.getScaleRotateView(activity).resetToFit();
    }
}
