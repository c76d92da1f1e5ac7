/*
 * Button handler on the error screen: it returns to the Main activity by class name and clears the
 * activities above it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.zenteza.bunniesathome.ui.activity.VideoErrorActivity;

public final class ErrorMainClickListener
    implements android.view.View.OnClickListener
{
    private VideoErrorActivity activity;

    public ErrorMainClickListener(VideoErrorActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.Main");
        // Unlike the video-created handler, this one adds no own-videos extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
