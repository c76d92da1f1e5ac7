/*
 * Dialog button handler for the own-videos screen that does nothing. Pressing the button only lets
 * the alert dialog close.
 */
package unnamed;

import android.content.DialogInterface;

import de.zenteza.bunniesathome.ui.activity.OwnVideosActivity;

public final class NoOpOwnVideosDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    /**
     * The activity argument is ignored.
     */
    public NoOpOwnVideosDialogListener(OwnVideosActivity activity)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
