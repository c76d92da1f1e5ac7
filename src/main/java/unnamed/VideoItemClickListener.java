package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Toast;

import de.zenteza.bunniesathome.ui.activity.OwnVideosActivity;

public final class VideoItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    private OwnVideosActivity activity;

    public VideoItemClickListener(OwnVideosActivity ownvideosactivity)
    {
        activity = ownvideosactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The adapter's items are VideoRecord instances.
        VideoRecord videorecord = (VideoRecord)((Adapter)adapterview.getAdapter()).getItem(i);
        // A downloaded video opens its details, along with its list position and the total item
        // count.
        if(videorecord.downloaded.booleanValue())
        {
            Intent intent = new Intent();
            intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.OwnVideoDetailsActivity");
            intent.putExtra("de.zenteza.OWN_VIDEOS.VIDEO_ID", videorecord.id);
            intent.putExtra("de.zenteza.OWN_VIDEOS.VIDEO_POSITION", i);
            intent.putExtra("de.zenteza.OWN_VIDEOS.VIDEO_COUNT", ((Adapter)adapterview.getAdapter()).getCount());
            activity.startActivity(intent);
            return;
        }
        // A video still downloading only gets a toast. An interrupted one opens dialog 2, which
        // offers a retry.
        if(!videorecord.interrupted.booleanValue())
        {
            Toast.makeText(activity, 0x7f070010, 0).show();
            return;
        } else
        {
            // RetryDownloadListener reads this id when the dialog is confirmed.
            activity.blankVideo.id = videorecord.id;
            activity.showDialog(2);
            return;
        }
    }
}
