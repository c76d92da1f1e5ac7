/*
 * A JUnit base class: subclasses inherit the runner and two setup hooks, one run per class and one
 * run per test.
 */
package de.zenteza.bunniesathome;

import android.os.Environment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Base of the app's tests: the stand-in services run, and each test starts with no catalogue in
 * memory, as a new process would, and with external storage mounted, as on a phone.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void services() {
		// Runs once per test class, before any of its tests.
		TestSupport.startServices();
	}

	@Before
	public void freshCatalogue() {
		TestSupport.resetCatalogue();
		// Set again before every test, so a test that changes the storage state does not affect
		// the next one.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}
}
