/*
 * Play button on the video details screen. A downloaded video opens in the player and the details
 * screen closes. Otherwise a short toast says the video is not downloaded yet.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.OwnVideoDetailsActivity;

public final class PlayVideoClickListener
    implements android.view.View.OnClickListener
{
    private OwnVideoDetailsActivity activity;

    public PlayVideoClickListener(OwnVideoDetailsActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        // Only downloaded videos can be played, since the player needs the local file.
        if(OwnVideoDetailsActivity.getVideo(activity).downloaded.booleanValue())
        {
            Intent intent = new Intent();
            intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoPlayerActivity");
            // The player receives only the video id and looks up the rest itself.
            intent.putExtra("de.zenteza.OWN_VIDEOS.VIDEO_ID", OwnVideoDetailsActivity.getVideo(activity).id);
            activity.startActivity(intent);
            // The details screen is finished, so going back from the player skips it.
            activity.finish();
            return;
        } else
        {
            Toast.makeText(activity, R.string.not_downloaded_yet, Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
