/*
 * Dialog button handler for the video list screen that does nothing. Pressing the button only lets
 * the alert dialog close.
 */
package unnamed;

import android.content.DialogInterface;

import de.zenteza.bunniesathome.ui.activity.VideoListActivity;

public final class NoOpVideoListDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    /**
     * The activity argument is ignored.
     */
    public NoOpVideoListDialogListener(VideoListActivity activity)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
