/*
 * Handles the continue button of the image cropping step. It renders the current image, stores it
 * in the step's configuration bundle and starts the activity for the next step, or the video
 * creation activity after the last step. The next intent inherits every extra of the current
 * intent, then overrides the configuration and the step counter.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import de.zenteza.bunniesathome.ui.activity.steps.CropImageActivity;

public final class ContinueClickListener implements android.view.View.OnClickListener {
    private CropImageActivity activity;

    /**
     * CTOR, Erzeugt einen neuen ContinueClickListener
     *
     * @param activity CropImageActivity
     */
    public ContinueClickListener(CropImageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Wurde das Signal weiter weiter zu machen ausgelöst ...
     *
     * @param view View
     */
    public void onClick(View view) {

        Bitmap image;
        // With a loaded image, only the part inside the crop frame is drawn. Without one, the
        // whole view is drawn, so a bitmap is passed on in both cases.
        if (CropImageActivity.isImageLoaded(this.activity)) {
            image = CropImageActivity.getScaleRotateView(this.activity).drawCroppedBitmap();
        } else {
            image = CropImageActivity.getScaleRotateView(this.activity).drawToBitmap();
        }

        Intent nextIntent = new Intent();
        // Every extra is copied first, so the later putExtra calls replace the inherited
        // configuration and step index and are not overwritten by them.
        nextIntent.putExtras(activity.getIntent());

        if (activity.getIntent().getStringExtra("de.zenteza.FREETRIAL") != null) {
            nextIntent.putExtra("de.zenteza.FREETRIAL", "freetrial");
        }

        Bundle configuration = this.activity.getConfiguration();

        // The step's "var" argument names the key for this step's bitmap, so later steps find it
        // in the same bundle.
        configuration.putParcelable(this.activity.getStep().getArg("var"), image);
        nextIntent.putExtra("de.zenteza.step.extra.CONFIGURATION", configuration);
        // Advances the counter: on step 2 the next activity receives 3.
        nextIntent.putExtra("de.zenteza.step.extra.ACTIVE_STEP", activity.getActiveStep() + 1);

        if (this.activity.isLastStep()) {
            nextIntent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity");
        } else {
            nextIntent.setClassName("de.zenteza.bunniesathome", Constants.getActivityClass(this.activity.getNextStepId()));
        }

        this.activity.startActivity(nextIntent);
    }
}
