/*
 * Dialog button listener on the video creation screen that sends the user back to the main
 * activity, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    private CreateVideoActivity activity;

    /**
     * CTOR, Erzeugt ein MainDialogClickListener
     *
     * @param activity CreateVideoActivity
     */
    public MainDialogClickListener(CreateVideoActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Wechselt zurück zum Hauptmenü
     *
     * @param dialog AlertDialog
     * @param which Welcher Button
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.Main");
        // CLEAR_TOP finishes any activities above an existing main activity in the task, which
        // takes the video steps off the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
