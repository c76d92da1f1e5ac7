/*
 * Media player completion handler: when a teaser finishes playing, it closes the player activity.
 * Other videos leave the player open.
 */
package unnamed;

import android.media.MediaPlayer;

import de.zenteza.bunniesathome.ui.activity.VideoPlayerActivity;

public final class PlaybackCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{
    private VideoPlayerActivity activity;

    public PlaybackCompletionListener(VideoPlayerActivity activity)
    {
        this.activity = activity;
    }

    public final void onCompletion(MediaPlayer player)
    {
        // Only teasers close automatically when playback ends.
        if(VideoPlayerActivity.isTeaser(activity))
            activity.finish();
    }
}
