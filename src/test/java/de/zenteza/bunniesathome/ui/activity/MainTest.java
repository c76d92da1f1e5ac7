package de.zenteza.bunniesathome.ui.activity;

import static de.zenteza.bunniesathome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import de.zenteza.bunniesathome.AppTestRunner;
import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.TestSupport;

@RunWith(AppTestRunner.class)
public class MainTest {

	@BeforeClass
	public static void services() {
		TestSupport.startServices();
	}

	@Before
	public void freshCatalogue() {
		TestSupport.resetCatalogue();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("bunnies.android_market", Context.MODE_PRIVATE);
	}

	@Test
	public void firstRunShowsImprintAndOkStoresHasRun() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		assertEquals(View.VISIBLE, main.findViewById(R.id.firstRun).getVisibility());
		String text = ((TextView) main.findViewById(R.id.firstRunText)).getText().toString();
		assertTrue(text, text.startsWith("Welcome to Bunnies at home"));

		main.findViewById(R.id.okFirstRunButton).performClick();
		assertTrue(prefs(main).getBoolean("hasrun", false));
	}

	@Test
	public void pastFirstRunLoadsCatalogueFromService() {
		Main main = Robolectric.buildActivity(Main.class).get();
		prefs(main).edit().putString("appversion", "4.08").putBoolean("hasrun", true).commit();

		final Main hub = Robolectric.buildActivity(Main.class).setup().get();

		waitFor(() -> hub.findViewById(R.id.playButton).isEnabled());
		assertEquals(View.VISIBLE, hub.findViewById(R.id.main).getVisibility());
		assertEquals(View.GONE, hub.findViewById(R.id.loadingView).getVisibility());
		assertTrue(prefs(hub).getString("jsondata", "").contains("\"0.02\""));
	}
}
