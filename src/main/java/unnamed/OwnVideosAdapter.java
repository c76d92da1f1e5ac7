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

import de.zenteza.bunniesathome.ui.activity.OwnVideosActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for the own-videos list. Each row shows a thumbnail, project name, status icon, status
 * text and creation date.
 */
public final class OwnVideosAdapter extends ArrayAdapter
{
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private List items;
    private int layoutResId;

    /**
     * The int argument is ignored; the layout is always the fixed resource.
     */
    public OwnVideosAdapter(OwnVideosActivity ownvideosactivity, Context context, int i, List list)
    {
        super(context, 0x7f030007, 0, list);
        layoutResId = 0x7f030007;
        inflater = (LayoutInflater)ownvideosactivity.getSystemService("layout_inflater");
        imageLoader = new ImageLoader();
        imageLoader.cache = TwoLevelImageCache.getInstance();
        items = list;
    }

    /**
     * Linear search by id; returns null when no item matches.
     */
    public final VideoRecord findItemById(int i)
    {
        VideoRecord videorecord;
        for(Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            videorecord = (VideoRecord)iterator.next();
            if(i == videorecord.id)
                return videorecord;
        }

        videorecord = null;
        return videorecord;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1;
        // Rows are recycled, so every field below is set on each call to clear state left by the
        // previous row.
        if(view == null)
        {
            view1 = inflater.inflate(layoutResId, viewgroup, false);
            Log.d("clipstudio", "Neuen View erzeugt");
        } else
        {
            view1 = view;
        }
        VideoRecord videorecord = (VideoRecord)getItem(i);
        ImageView imageview = (ImageView)view1.findViewById(0x7f090022);
        String s = String.format("http://www.clipstudio.example/download/mobile/?s=%s&img=true", new Object[] {
    videorecord.session
});
        imageLoader.displayImage(s, imageview);
        ((TextView)view1.findViewById(0x7f090024)).setText(videorecord.projectName);
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // If created does not parse as "yyyy-MM-dd HH:mm:ss", the raw string is shown unchanged.
        String s1 = videorecord.created;
        Date date;
        try
        {
            date = simpledateformat.parse(s1);
            s1 = DateUtils.formatDateTime(getContext(), date.getTime(), 131072);
        }
        catch(ParseException parseexception) { }
        ImageView imageview1 = (ImageView)view1.findViewById(0x7f090023);
        int j = 0;
        // The icon is visible (0) when downloaded or interrupted and invisible (4) while
        // downloading. Invisible views still keep their space.
        if(videorecord.downloaded.booleanValue() || videorecord.interrupted.booleanValue())
            j = 0;
        else
            j = 4;
        imageview1.setVisibility(j);
        // Interrupted videos show the system alert icon; all others show the app's own icon.
        if(!videorecord.interrupted.booleanValue())
            imageview1.setImageResource(0x7f020027);
        else
            imageview1.setImageResource(android.R.drawable.ic_dialog_alert);
        TextView textview = (TextView)view1.findViewById(0x7f090025);
        // Status text appears only for videos not yet downloaded. Interrupted and in-progress
        // videos each get their own string.
        if(!videorecord.downloaded.booleanValue())
        {
            textview.setVisibility(0);
            if(videorecord.interrupted.booleanValue())
                textview.setText(0x7f070007);
            else
                textview.setText(0x7f070006);
        } else
        {
            textview.setVisibility(4);
        }
        ((TextView)view1.findViewById(0x7f090026)).setText(s1);
        return view1;
    }
}
