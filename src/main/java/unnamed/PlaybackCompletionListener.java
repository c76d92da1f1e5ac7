package unnamed;

import android.media.MediaPlayer;

import de.zenteza.bunniesathome.ui.activity.VideoPlayerActivity;

public final class PlaybackCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{
    private VideoPlayerActivity activity;

    public PlaybackCompletionListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    /**
     * In teaser mode the player closes when playback ends; otherwise it stays open.
     */
    public final void onCompletion(MediaPlayer mediaplayer)
    {
        if(VideoPlayerActivity.isTeaser(activity))
            activity.finish();
    }
}
