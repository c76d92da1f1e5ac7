/*
 * Shows a yes/no confirmation before deleting the video on the details screen. "Yes" is wired to
 * DeleteConfirmListener and "no" to CancelDialogListener.
 */
package unnamed;

import android.view.View;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.OwnVideoDetailsActivity;

public final class DeleteVideoClickListener
    implements android.view.View.OnClickListener
{
    /**
     * Package-private so that DeleteConfirmListener can reach the details activity through this
     * listener.
     */
    OwnVideoDetailsActivity activity;

    public DeleteVideoClickListener(OwnVideoDetailsActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        // The dialog is built only once and stored in the activity. Later clicks show the same
        // dialog again.
        if(OwnVideoDetailsActivity.getDialog(activity) == null)
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            // Because the dialog is not cancelable, the back key does not close it; the user has
            // to choose yes or no.
            builder.setMessage(R.string.delete_question).setCancelable(false).setPositiveButton(R.string.yes, new DeleteConfirmListener(this)).setNegativeButton(R.string.NO, new CancelDialogListener(this));
            OwnVideoDetailsActivity.setDialog(activity, builder.create());
        }
        OwnVideoDetailsActivity.getDialog(activity).show();
    }
}
