/*
 * A JUnit entry point that starts the app's launcher activity and prints the visible, non-empty
 * texts of its window, depth-first, to standard output.
 */
package de.zenteza.bunniesathome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import de.zenteza.bunniesathome.ui.activity.Main;

/**
 * Starts the app: the stand-in services, then Main, the launcher, under Robolectric; prints the
 * texts that its first screen shows. Run by the README's start command, not by the test suite.
 */
@RunWith(AppTestRunner.class)
public class Start {

	@Test
	public void start() {
		// Start does not extend AppTest, so no @BeforeClass hook starts the services and it has to
		// start them itself.
		TestSupport.startServices();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// The condition is already true, so this returns at once without idling the looper.
		TestSupport.waitFor(() -> true);
		System.out.println("== " + main.getClass().getSimpleName() + " shows:");
		print(main.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown is false when the view or any ancestor is not visible, so a hidden subtree is
		// skipped as a whole.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Each line is the view's simple class name in brackets, followed by its text.
			System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
