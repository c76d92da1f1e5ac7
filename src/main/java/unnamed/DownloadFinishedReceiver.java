package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.zenteza.bunniesathome.ui.activity.OwnVideosActivity;

/**
 * Refreshes a list row when its download finishes, copying the stored downloaded and interrupted
 * state into the list item.
 */
public final class DownloadFinishedReceiver extends BroadcastReceiver
{
    private OwnVideosActivity activity;

    public DownloadFinishedReceiver(OwnVideosActivity ownvideosactivity)
    {
        activity = ownvideosactivity;
    }

    public final void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("de.zenteza.broadcast.VIDEO_DOWNLOAD_FINISHED"))
        {
            int i = intent.getExtras().getInt("de.zenteza.OWN_VIDEOS.VIDEO_ID");
            // A missing id extra reads as 0, and then nothing is updated.
            if(i != 0)
            {
                VideoRecord videorecord1 = OwnVideosActivity.getVideoStore(activity).getVideo(i);
                VideoRecord videorecord = ((OwnVideosAdapter)OwnVideosActivity.getListView(activity).getAdapter()).findItemById(i);
                // Only these two flags are copied; the rest of the list item stays as it was
                // loaded.
                videorecord.downloaded = videorecord1.downloaded;
                videorecord.interrupted = videorecord1.interrupted;
                ((OwnVideosAdapter)OwnVideosActivity.getListView(activity).getAdapter()).notifyDataSetChanged();
                return;
            }
        }
    }
}
