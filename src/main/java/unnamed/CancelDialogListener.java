package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    CancelDialogListener(DeleteVideoClickListener deletevideoclicklistener)
    {
    }

    /**
     * Only dismisses the dialog; nothing is deleted.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
