/*
 * Button handler on the video-created screen: it returns to the Main activity and asks it to show
 * the user's own videos.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.zenteza.bunniesathome.ui.activity.VideoCreatedActivity;

public final class CreatedVideoMainClickListener
    implements android.view.View.OnClickListener
{
    private VideoCreatedActivity activity;

    public CreatedVideoMainClickListener(VideoCreatedActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.Main");
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing Main instance rather
        // than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Main reads this boolean to open on the own-videos list.
        intent.putExtra("de.zenteza.MAIN.SHOW_OWN_VIDEOS", true);
        activity.startActivity(intent);
    }
}
