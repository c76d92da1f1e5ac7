// Stand-in for the support library's FragmentActivity: a plain Activity with its fragment manager
// field b, which this project only hands on.
package android.support.v4.app;

import android.app.Activity;

/**
 * Unlike the support library's class, it offers no getSupportFragmentManager or other fragment
 * handling.
 */
public class FragmentActivity extends Activity {
	public Object b;
}
