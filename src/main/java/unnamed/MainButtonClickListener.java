/*
 * Button handler on the video-created screen: it returns to the Main activity and clears the
 * activities stacked above it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.zenteza.bunniesathome.ui.activity.VideoCreatedActivity;

public final class MainButtonClickListener
    implements android.view.View.OnClickListener
{
    private VideoCreatedActivity activity;

    public MainButtonClickListener(VideoCreatedActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.Main");
        // No extras are added, so Main does not get the own-videos request.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
