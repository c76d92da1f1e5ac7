/*
 * Keeps the own-videos list up to date with downloads. When a download-finished broadcast arrives,
 * it copies the downloaded and interrupted flags from the stored record into the matching list
 * item. It then redraws the list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.zenteza.bunniesathome.ui.activity.OwnVideosActivity;

public final class DownloadFinishedReceiver extends BroadcastReceiver
{
    private OwnVideosActivity activity;

    public DownloadFinishedReceiver(OwnVideosActivity activity)
    {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent)
    {
        // Any other action is ignored.
        if(intent.getAction().equals("de.zenteza.broadcast.VIDEO_DOWNLOAD_FINISHED"))
        {
            int videoId = intent.getExtras().getInt("de.zenteza.OWN_VIDEOS.VIDEO_ID");
            // getInt returns 0 when the id extra is missing, so 0 is treated as "no video" and
            // nothing changes.
            if(videoId != 0)
            {
                // The list item is a separate object from the stored record, so its flags have to
                // be copied over by hand.
                VideoRecord storedVideo = OwnVideosActivity.getVideoStore(activity).getVideo(videoId);
                VideoRecord listedVideo = ((OwnVideosAdapter)OwnVideosActivity.getListView(activity).getAdapter()).findItemById(videoId);
                // After both flags are copied, notifyDataSetChanged makes the adapter rebuild the
                // rows so the new status shows.
                listedVideo.downloaded = storedVideo.downloaded;
                listedVideo.interrupted = storedVideo.interrupted;
                ((OwnVideosAdapter)OwnVideosActivity.getListView(activity).getAdapter()).notifyDataSetChanged();
                return;
            }
        }
    }
}
