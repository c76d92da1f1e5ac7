/*
 * Item click handler for the own-videos list, chosen by download state. A downloaded video opens
 * its details screen. One still downloading shows a toast. An interrupted one stores its id and
 * shows the retry dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.OwnVideosActivity;

public final class VideoItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    private OwnVideosActivity activity;

    public VideoItemClickListener(OwnVideosActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The clicked record comes from the adapter, so the flags match what the row shows.
        VideoRecord video = (VideoRecord)parent.getAdapter().getItem(position);
        // The details screen gets the id, the position and the list count.
        if(video.downloaded.booleanValue())
        {
            Intent intent = new Intent();
            intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.OwnVideoDetailsActivity");
            intent.putExtra("de.zenteza.OWN_VIDEOS.VIDEO_ID", video.id);
            intent.putExtra("de.zenteza.OWN_VIDEOS.VIDEO_POSITION", position);
            intent.putExtra("de.zenteza.OWN_VIDEOS.VIDEO_COUNT", parent.getAdapter().getCount());
            activity.startActivity(intent);
            return;
        }
        // Not downloaded and not interrupted means the download is still running.
        if(!video.interrupted.booleanValue())
        {
            Toast.makeText(activity, R.string.not_downloaded_yet, Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            // The id must be stored before showDialog(2), because RetryDownloadListener reads
            // blankVideo.id when the user confirms.
            activity.blankVideo.id = video.id;
            activity.showDialog(2);
            return;
        }
    }
}
