/*
 * Covers the category list opened from the hub's play button: expanded groups, rows per catalogue
 * item, starting the first step, teaser previews, a missing network and the options menu. The
 * catalogue comes either from the loading done by MainTest.hub or from JSON loaded by hand. Rows
 * are taken straight from the ExpandableListAdapter, and clicks on them are read back as started
 * intents or dialogs.
 */
package de.zenteza.bunniesathome.ui.activity;

import static de.zenteza.bunniesathome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import de.zenteza.bunniesathome.AppTest;
import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.TestSupport;
import de.zenteza.bunniesathome.ui.activity.steps.SetTextActivity;
import unnamed.Catalogue;
import unnamed.TwoLevelImageCache;

public class VideoListActivityTest extends AppTest {

	/**
	 * Opens the list the way a user would, with the intent Main starts from its play button.
	 */
	private static VideoListActivity list() {
		Main main = MainTest.hub(null);
		main.findViewById(R.id.playButton).performClick();
		return Robolectric.buildActivity(VideoListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/**
	 * Inflates the child row with a null convertView, so each call builds a fresh view for that
	 * group and child.
	 */
	private static View row(VideoListActivity list, int group, int child) {
		ExpandableListView view = (ExpandableListView) list.findViewById(android.R.id.list);
		return view.getExpandableListAdapter().getChildView(group, child, false, null, view);
	}

	@Test
	public void listShowsExpandedCategoriesAndStartsFirstStep() {
		VideoListActivity list = list();
		ExpandableListView view = (ExpandableListView) list.findViewById(android.R.id.list);
		ExpandableListAdapter adapter = view.getExpandableListAdapter();

		assertEquals("Birthday", adapter.getGroup(0));
		assertEquals("Holiday", adapter.getGroup(1));
		// Both categories start expanded without any user action.
		assertTrue(view.isGroupExpanded(0) && view.isGroupExpanded(1));

		View row = row(list, 0, 0);
		assertEquals("Birthday bunny", ((TextView) row.findViewById(0x7f090004)).getText().toString());
		ImageView teaser = (ImageView) row.findViewById(0x7f090003);
		waitFor(() -> teaser.getDrawable() instanceof BitmapDrawable);
		// After loading, the teaser bitmap sits in the shared TwoLevelImageCache under its teaser
		// address.
		assertNotNull(TwoLevelImageCache.getInstance().get("http://media.example/placeholder/teaser-101.png"));

		row.findViewById(0x7f090006).performClick();
		Intent step = shadowOf(list).getNextStartedActivity();
		assertEquals(SetTextActivity.class.getName(), step.getComponent().getClassName());
		// The first step gets the item path "1.101" and starts at step index 0.
		assertEquals("1.101", step.getStringExtra("de.zenteza.step.extra.ITEM_PATH"));
		assertEquals(0, step.getIntExtra("de.zenteza.step.extra.ACTIVE_STEP", -1));

		teaser.performClick();
		Intent preview = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, preview.getAction());
		// Clicking the teaser opens the English preview through ACTION_VIEW instead of an app
		// screen.
		assertEquals("http://media.example/placeholder/preview-101-en.png", preview.getDataString());
	}

	@Test
	public void itemThatFailsToParseShowsAnEmptyRowThatDoesNothing() throws Exception {
		// The item has only an id, so the catalogue cannot build a full entry for it; the list is
		// built directly because the catalogue is already loaded.
		Catalogue.getInstance(RuntimeEnvironment.getApplication()).loadJson("{\"categories\":[{\"id\":\"1\",\"label\":{\"en\":\"One\"},\"items\":[{\"id\":\"9\"}]}]}");
		VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();

		View row = row(list, 0, 0);
		assertEquals("", ((TextView) row.findViewById(0x7f090004)).getText().toString());
		row.findViewById(0x7f090006).performClick();
		row.findViewById(0x7f090003).performClick();
		// Neither the start view nor the teaser of that row starts anything.
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void startWithoutNetworkShowsDialog() {
		VideoListActivity list = list();
		shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		// Without a network, starting any item shows dialog 0 and opens no step.
		row(list, 1, 1).findViewById(0x7f090006).performClick();
		assertNotNull(shadowOf(list).getDialogById(0));
		assertEquals(null, shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void optionsMenuOpensImprint() {
		VideoListActivity list = list();
		shadowOf(list).clickMenuItem(R.id.imprint);
		assertEquals(ImprintActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}
}
