package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.zenteza.bunniesathome.ui.activity.VideoListActivity;

/**
 * Expandable list of categories. children[i] holds the products of the group titled
 * groupTitles[i].
 */
public final class VideoCategoryAdapter extends BaseExpandableListAdapter
{
    VideoListActivity activity;
    private LayoutInflater inflater;
    private int childLayoutResId;
    private ProductItem children[][];
    private String groupTitles[];
    private ImageLoader imageLoader;

    /**
     * The int argument is ignored. groupTitles and children must have the same length, or group
     * lookups go out of bounds.
     */
    public VideoCategoryAdapter(VideoListActivity videolistactivity, Context context, int i, String as[], ProductItem aproductitem[][])
    {
        imageLoader = new ImageLoader();
        activity = videolistactivity;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        groupTitles = as;
        children = aproductitem;
        childLayoutResId = 0x7f030001;
        imageLoader.cache = TwoLevelImageCache.getInstance();
    }

    public final Object getChild(int i, int j)
    {
        return children[i][j];
    }

    /**
     * The child id is its position within the group, so ids stay stable only while the arrays keep
     * their order.
     */
    public final long getChildId(int i, int j)
    {
        return (long)j;
    }

    public final View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup)
    {
        View view1;
        if(view == null)
            view1 = inflater.inflate(childLayoutResId, viewgroup, false);
        else
            view1 = view;
        // The row takes no focus; clicks go to the teaser image and the button.
        view1.setFocusable(false);
        ProductItem productitem = children[i][j];
        ImageView imageview = (ImageView)view1.findViewById(0x7f090003);
        String s = null;
        // A null item passes a null URL to the image loader.
        if(productitem != null)
            s = productitem.getTeaserUrl().toString();
        imageLoader.displayImage(s, imageview);
        // A null item gets an empty title and no click actions.
        imageview.setOnClickListener(productitem == null ? null : new TeaserClickListener(this, productitem));
        ((TextView)view1.findViewById(0x7f090004)).setText(productitem == null ? "" : productitem.getTitle());
        // For the last child of a group, this image view also gets a background color.
        if(flag)
            ((ImageView)view1.findViewById(0x7f090007)).setBackgroundColor(activity.getResources().getColor(0x106000d));
        Button button = (Button)view1.findViewById(0x7f090006);
        button.setTextSize(18F);
        button.setOnClickListener(productitem == null ? null : new StepStartClickListener(this, productitem));
        return view1;
    }

    public final int getChildrenCount(int i)
    {
        return children[i].length;
    }

    public final Object getGroup(int i)
    {
        return groupTitles[i];
    }

    public final int getGroupCount()
    {
        return groupTitles.length;
    }

    public final long getGroupId(int i)
    {
        return (long)i;
    }

    public final View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup)
    {
        // A new group view is built on every call and the recycled view is never used.
        String s = getGroup(i).toString();
        FrameLayout framelayout = new FrameLayout(activity);
        android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(-2, -2, 17);
        // 10 dp of bottom padding, converted to pixels for the screen density.
        framelayout.setPadding(0, 0, 0, ResourceUtil.dipToPixels(10F, activity.getBaseContext()));
        TextView textview = new TextView(activity);
        textview.setTypeface(FontLoader.getTypeface(activity));
        textview.setBackgroundResource(0x7f02000f);
        textview.setGravity(17);
        textview.setMinWidth(ResourceUtil.dipToPixels(Constants.stepImageHeight, activity.getBaseContext()));
        textview.setTextSize(Constants.stepTextSize);
        textview.setTextColor(activity.getResources().getColor(0x7f060001));
        textview.setText(s);
        textview.setLayoutParams(layoutparams);
        textview.setClickable(false);
        ImageView imageview = new ImageView(activity);
        imageview.setImageResource(0x7f020010);
        // FIT_XY stretches the background image over the whole frame.
        imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        imageview.setClickable(false);
        // The image is added first so it draws beneath the title.
        framelayout.addView(imageview);
        framelayout.addView(textview);
        framelayout.setClickable(false);
        framelayout.setFocusable(false);
        return framelayout;
    }

    /**
     * True only while ids are array positions and the arrays are not reordered.
     */
    public final boolean hasStableIds()
    {
        return true;
    }

    public final boolean isChildSelectable(int i, int j)
    {
        // Children are never selectable; all interaction goes through the listeners attached in
        // getChildView.
        return false;
    }

    // Groups always stay expanded.
    public final void onGroupCollapsed(int i)
    {
        // The group is expanded again right after it collapses, so all children stay visible.
        super.onGroupCollapsed(i);
        ((ExpandableListView)activity.findViewById(0x102000a)).expandGroup(i);
    }
}
