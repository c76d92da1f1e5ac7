/*
 * Cancel handler for the "no" button of the delete confirmation; it only closes the dialog, so the
 * video is kept.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    /**
     * The listener argument is ignored; no state is kept.
     */
    CancelDialogListener(DeleteVideoClickListener ignoredListener)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
