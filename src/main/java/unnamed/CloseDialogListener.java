package unnamed;

import android.content.DialogInterface;

import de.zenteza.bunniesathome.ui.activity.VideoPlayerActivity;

public final class CloseDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    private VideoPlayerActivity activity;

    public CloseDialogListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    /**
     * Dismisses the dialog and closes the player screen together.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        activity.finish();
    }
}
