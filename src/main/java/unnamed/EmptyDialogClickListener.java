/*
 * Dialog button listener for the video creation screen whose click does nothing. The constructor
 * neither stores nor uses the activity it is given, so pressing the button has no effect beyond
 * what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * CTOR, Erzeugt einen ClickListener der  nicht benötigt wird
     *
     * @param ignoredActivity CreateVideoActivity
     */
    public EmptyDialogClickListener(CreateVideoActivity ignoredActivity) {

    }

    /**
     * Der Listener macht nichts
     *
     * @param dialog AlertDialog
     * @param whichButton Welcher Button
     */

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

    }
}
