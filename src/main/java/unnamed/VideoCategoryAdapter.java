/*
 * Expandable list adapter for the product catalog. Group headers are category titles drawn over a
 * header image. Child rows show a teaser image, a title, and a start button, with click listeners
 * that open the product. Ids are plain positions, and collapsing a group expands it again at once.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.VideoListActivity;

public final class VideoCategoryAdapter extends BaseExpandableListAdapter
{
    /**
     * Package-private so that StepStartClickListener and TeaserClickListener can use the activity.
     */
    VideoListActivity activity;
    private LayoutInflater inflater;
    private int childLayoutResId;
    /**
     * Products by group and then by child index; entries may be null and get an empty row.
     */
    private ProductItem children[][];
    /**
     * Must have the same length as the outer children array, since it sets the group count.
     */
    private String groupTitles[];
    private ImageLoader imageLoader;

    /**
     * The third argument is ignored; child rows always use video_item_row.
     */
    public VideoCategoryAdapter(VideoListActivity activity, Context context, int ignoredResId, String groupTitles[], ProductItem children[][])
    {
        imageLoader = new ImageLoader();
        this.activity = activity;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.groupTitles = groupTitles;
        this.children = children;
        childLayoutResId = R.layout.video_item_row;
        // Teaser images share the singleton two-level cache with the other adapters.
        imageLoader.cache = TwoLevelImageCache.getInstance();
    }

    public final Object getChild(int groupPosition, int childPosition)
    {
        return children[groupPosition][childPosition];
    }

    public final long getChildId(int groupPosition, int childPosition)
    {
        // Ids are positions, which hasStableIds reports as stable.
        return childPosition;
    }

    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        View row;
        // Recycled child rows are reused without inflating a new one.
        if(convertView == null)
            row = inflater.inflate(childLayoutResId, parent, false);
        else
            row = convertView;
        // The row is made non-focusable so that its image and button can take clicks.
        row.setFocusable(false);
        ProductItem item = children[groupPosition][childPosition];
        ImageView teaserImage = (ImageView)row.findViewById(R.id.row_teaser);
        String teaserUrl = null;
        // For a null item the URL stays null and is still passed to the image loader.
        if(item != null)
            teaserUrl = item.getTeaserUrl().toString();
        imageLoader.displayImage(teaserUrl, teaserImage);
        // A null item gets an empty title and no click actions.
        teaserImage.setOnClickListener(item == null ? null : new TeaserClickListener(this, item));
        ((TextView)row.findViewById(R.id.row_title)).setText(item == null ? "" : item.getTitle());
        // On the last child of a group the divider is made transparent.
        if(isLastChild)
            ((ImageView)row.findViewById(R.id.row_divider)).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        Button button = (Button)row.findViewById(R.id.row_start);
        // The start button text size is set to 18 every time the row is bound.
        button.setTextSize(18F);
        button.setOnClickListener(item == null ? null : new StepStartClickListener(this, item));
        return row;
    }

    public final int getChildrenCount(int groupPosition)
    {
        return children[groupPosition].length;
    }

    public final Object getGroup(int groupPosition)
    {
        return groupTitles[groupPosition];
    }

    public final int getGroupCount()
    {
        return groupTitles.length;
    }

    public final long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    /**
     * Builds a new header view each time and ignores convertView. The title is drawn over a
     * stretched header image.
     */
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        String title = getGroup(groupPosition).toString();
        FrameLayout frame = new FrameLayout(activity);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // A bottom padding of 10 dp keeps space between the header and the first row.
        frame.setPadding(0, 0, 0, ResourceUtil.dipToPixels(10F, activity.getBaseContext()));
        TextView titleView = new TextView(activity);
        titleView.setTypeface(FontLoader.getTypeface(activity));
        titleView.setBackgroundResource(R.drawable.category_title_background);
        titleView.setGravity(Gravity.CENTER);
        // The minimum width is Constants.stepImageHeight converted from dp to pixels.
        titleView.setMinWidth(ResourceUtil.dipToPixels(Constants.stepImageHeight, activity.getBaseContext()));
        titleView.setTextSize(Constants.stepTextSize);
        titleView.setTextColor(activity.getResources().getColor(R.color.category_title));
        titleView.setText(title);
        titleView.setLayoutParams(titleParams);
        titleView.setClickable(false);
        ImageView headerImage = new ImageView(activity);
        headerImage.setImageResource(R.drawable.category_header);
        headerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        headerImage.setClickable(false);
        frame.addView(headerImage);
        frame.addView(titleView);
        // The header is neither clickable nor focusable, so taps on it go to the list.
        frame.setClickable(false);
        frame.setFocusable(false);
        return frame;
    }

    public final boolean hasStableIds()
    {
        return true;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Rows are never selectable; actions come only from the image and button listeners.
        return false;
    }

    // Groups always stay expanded.
    public final void onGroupCollapsed(int groupPosition)
    {
        // The list's group is expanded again right after the collapse.
        super.onGroupCollapsed(groupPosition);
        ((ExpandableListView)activity.findViewById(android.R.id.list)).expandGroup(groupPosition);
    }
}
