/*
 * Button handler on the video creation screen that returns to the main activity, which is named
 * explicitly by package and class.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

/**
 * GoMainClickListener handled den Button um zurück zur Main-Activity zu wechseln.
 *
 */

public final class GoMainClickListener implements android.view.View.OnClickListener {
    private CreateVideoActivity activity;

    /**
     * CTOR, Erzeugt eine neue Instanz, des Listeners
     *
     * @param activity CreateVideoActivity
     */

    public GoMainClickListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Click wird abgefangen
     *
     * @param view View
     */

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.Main");
        // With CLEAR_TOP, if the main activity is already in the task, every activity above it is
        // finished, so Back does not lead into the video steps again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
