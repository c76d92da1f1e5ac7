package unnamed;

import android.view.View;

import de.zenteza.bunniesathome.ui.activity.OwnVideoDetailsActivity;

public final class DeleteVideoClickListener
    implements android.view.View.OnClickListener
{
    OwnVideoDetailsActivity activity;

    public DeleteVideoClickListener(OwnVideoDetailsActivity ownvideodetailsactivity)
    {
        activity = ownvideodetailsactivity;
    }

    public final void onClick(View view)
    {
        // The dialog is built once and cached on the activity, and later clicks reuse it.
        if(OwnVideoDetailsActivity.getDialog(activity) == null)
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            // Not cancelable, so it closes only through one of its two buttons.
            builder.setMessage(0x7f07000d).setCancelable(false).setPositiveButton(0x7f07000e, new DeleteConfirmListener(this)).setNegativeButton(0x7f07000f, new CancelDialogListener(this));
            OwnVideoDetailsActivity.setDialog(activity, builder.create());
        }
        OwnVideoDetailsActivity.getDialog(activity).show();
    }
}
