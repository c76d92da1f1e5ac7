package unnamed;

import android.content.DialogInterface;

import de.zenteza.bunniesathome.ui.activity.VideoListActivity;

public final class NoOpVideoListDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    public NoOpVideoListDialogListener(VideoListActivity videolistactivity)
    {
    }

    /**
     * Does nothing; pressing the button just closes the dialog.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
