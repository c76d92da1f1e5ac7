/*
 * Starts the device camera for the image-choosing step and asks it to write the photo to the file
 * from ChooseImageActivity.getCameraFile. If storage is not available, it shows a short toast
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.steps.ChooseImageActivity;

import java.io.File;

public final class CaptureImageClickListener
    implements android.view.View.OnClickListener
{
    private ChooseImageActivity activity;

    public CaptureImageClickListener(ChooseImageActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        // The temporary directory is created first so that the camera's output file has an
        // existing parent folder.
        if(AppContext.isStorageAvailable())
        {
            (new File(Constants.tmpDir)).mkdirs();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The output extra tells the camera app where to save the full-size image.
            intent.putExtra("output", Uri.fromFile(ChooseImageActivity.getCameraFile(activity)));
            // Request code 1 lets the activity's result handler tell this camera result apart from
            // other results.
            activity.startActivityForResult(intent, 1);
            return;
        } else
        {
            Toast.makeText(activity.getApplicationContext(), R.string.no_camera_storage, Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
