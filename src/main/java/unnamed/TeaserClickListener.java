/*
 * Remembers one item and the adapter it came from; a click starts an ACTION_VIEW intent for the
 * item's preview URL through the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Opens the preview of the item whose teaser was clicked.
 */
public final class TeaserClickListener implements View.OnClickListener {
	private VideoCategoryAdapter adapter;
	private final ProductItem item;

	public TeaserClickListener(VideoCategoryAdapter adapter, ProductItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// The clicked view is ignored; the item fixed at construction decides the target.
		adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, item.getPreviewUrl()));
	}
}
