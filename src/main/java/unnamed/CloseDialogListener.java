/*
 * Dialog button handler for the video player: it cancels the dialog and then finishes the player
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import de.zenteza.bunniesathome.ui.activity.VideoPlayerActivity;

public final class CloseDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    private VideoPlayerActivity activity;

    public CloseDialogListener(VideoPlayerActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // The dialog is cancelled before the activity that owns it is finished.
        dialog.cancel();
        activity.finish();
    }
}
