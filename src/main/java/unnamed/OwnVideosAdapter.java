/*
 * List adapter for the user's own videos. For each row it shows a thumbnail loaded through a
 * shared image cache, the project name, and the creation date. It also sets a status icon and
 * status text from the downloaded and interrupted flags. findItemById lets the download receiver
 * find a row's record so it can update it in place.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.OwnVideosActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class OwnVideosAdapter extends ArrayAdapter<VideoRecord>
{
    /**
     * Taken from the activity and used to create rows that cannot be reused.
     */
    private LayoutInflater inflater;
    /**
     * Loads thumbnails asynchronously; set up in the constructor to use the shared two-level
     * cache.
     */
    private ImageLoader imageLoader;
    /**
     * The same list that is given to the superclass, so records found here are the ones the rows
     * display.
     */
    private List<VideoRecord> items;
    /**
     * Always the ownvideolist layout, whatever resource id the caller passes.
     */
    private int layoutResId;

    /**
     * The third argument is ignored; the layout is fixed to ownvideolist.
     */
    public OwnVideosAdapter(OwnVideosActivity activity, Context context, int ignoredResId, List<VideoRecord> videos)
    {
        super(context, R.layout.ownvideolist, 0, videos);
        layoutResId = R.layout.ownvideolist;
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        imageLoader = new ImageLoader();
        imageLoader.cache = TwoLevelImageCache.getInstance();
        items = videos;
    }

    /**
     * Searches the list in order and returns the first record with this id, or null if there is
     * none.
     */
    public final VideoRecord findItemById(int id)
    {
        for(VideoRecord video : items)
        {
            if(id == video.id)
                return video;
        }

        return null;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View row;
        // A recycled row is reused as it is; only a missing row is inflated.
        if(convertView == null)
        {
            row = inflater.inflate(layoutResId, parent, false);
            Log.d("clipstudio", "Neuen View erzeugt");
        } else
        {
            row = convertView;
        }
        VideoRecord video = getItem(position);
        ImageView thumbnail = (ImageView)row.findViewById(R.id.own_thumbnail);
        // The thumbnail address is built from the video's session.
        String thumbnailUrl = String.format("http://www.clipstudio.example/download/mobile/?s=%s&img=true", video.session);
        imageLoader.displayImage(thumbnailUrl, thumbnail);
        ((TextView)row.findViewById(R.id.own_name)).setText(video.projectName);
        // The stored date is parsed as "yyyy-MM-dd HH:mm:ss" and shown as a numeric date in the
        // device's format. If parsing fails, the raw string is shown unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createdText = video.created;
        Date date;
        try
        {
            date = dateFormat.parse(createdText);
            createdText = DateUtils.formatDateTime(getContext(), date.getTime(), DateUtils.FORMAT_NUMERIC_DATE);
        }
        catch(ParseException parseexception) { }
        ImageView statusIcon = (ImageView)row.findViewById(R.id.own_status_icon);
        int visibility = View.VISIBLE;
        // The icon is visible when the video is downloaded or interrupted. For example,
        // downloaded=false and interrupted=false hides it while the download runs.
        if(video.downloaded.booleanValue() || video.interrupted.booleanValue())
            visibility = View.VISIBLE;
        else
            visibility = View.INVISIBLE;
        statusIcon.setVisibility(visibility);
        // An interrupted video gets the system alert icon; otherwise the downloaded icon is used.
        if(!video.interrupted.booleanValue())
            statusIcon.setImageResource(R.drawable.downloaded_icon);
        else
            statusIcon.setImageResource(android.R.drawable.ic_dialog_alert);
        TextView statusText = (TextView)row.findViewById(R.id.own_status);
        // Status text shows only for videos that are not downloaded. Interrupted=true shows
        // "interrupted"; otherwise it shows "downloading".
        if(!video.downloaded.booleanValue())
        {
            statusText.setVisibility(View.VISIBLE);
            if(video.interrupted.booleanValue())
                statusText.setText(R.string.status_interrupted);
            else
                statusText.setText(R.string.status_downloading);
        } else
        {
            statusText.setVisibility(View.INVISIBLE);
        }
        ((TextView)row.findViewById(R.id.own_date)).setText(createdText);
        return row;
    }
}
