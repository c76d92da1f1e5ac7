/*
 * Lists the video catalogue as an expandable list, with one group per category and one child row
 * per product, under a banner ad. The list is rebuilt from the Catalogue instance on every
 * onResume. The options menu opens the imprint screen, and dialog id 0 is a network-problem notice
 * with a retry button.
 */
package de.zenteza.bunniesathome.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import de.zenteza.bunniesathome.R;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.Catalogue;
import unnamed.Category;
import unnamed.NoOpVideoListDialogListener;
import unnamed.ProductItem;
import unnamed.VideoCategoryAdapter;

public class VideoListActivity extends ExpandableListActivity {

	private AdView adView;
	private ExpandableListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requests a 32-bit RGBA window surface before the content view is set.
		getWindow().setFormat(PixelFormat.RGBA_8888);
		setContentView(R.layout.video_list_screen);
		AdHelper.initialize();
		adView = AdHelper.createAdView(this);
		FrameLayout frame = (FrameLayout) findViewById(R.id.frame);
		frame.addView(adView);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog rc = null;
		switch (id) {
		// Id 0 is the only id handled here, and any other id returns null.
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getText(R.string.video_list_network_problem))
					.setNeutralButton(getText(R.string.video_list_network_problem_try_again), new NoOpVideoListDialogListener(this));

			rc = builder.create();
			break;
		}
		return rc;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_options, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret;
		Intent intent = new Intent();

		switch (item.getItemId()) {
		case R.id.imprint:
			// The imprint screen is addressed by explicit package and class name, so renaming that
			// activity means changing this string.
			intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.ImprintActivity");
			startActivity(intent);
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}

		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Building the list here rather than in onCreate means the list shows the current
		// catalogue each time the activity returns to the foreground.
		Catalogue catalogue = Catalogue.getInstance(getBaseContext());
		this.getSharedPreferences("bunnies.android_market", MODE_PRIVATE);
		ArrayList<Category> categoryList = catalogue.getCategories();
		// groups and children are parallel arrays: groups[i] is the label of category i, and
		// children[i] holds its items in catalogue order. For example, two categories with 3 and 1
		// items give groups of length 2, children[0] of length 3 and children[1] of length 1.
		String[] groups = new String[categoryList.size()];
		ProductItem[][] children = new ProductItem[categoryList.size()][];

		for (int i = 0; i < categoryList.size(); i++) {
			groups[i] = categoryList.get(i).label;
			ArrayList<ProductItem> itemList = categoryList.get(i).items;
			children[i] = new ProductItem[itemList.size()];
			for (int j = 0; j < itemList.size(); j++) {
				children[i][j] = itemList.get(j);
			}
		}
		adapter = new VideoCategoryAdapter(this, getBaseContext(), R.layout.video_item_row, groups, children);
		setListAdapter(adapter);
		ExpandableListView listView = (ExpandableListView) findViewById(android.R.id.list);
		
		// A null indicator hides the expand and collapse arrow, and the loop below expands every
		// group so all products show at once.
		listView.setGroupIndicator(null);

		for (int i = 0; i < groups.length; i++) {
			listView.expandGroup(i);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
