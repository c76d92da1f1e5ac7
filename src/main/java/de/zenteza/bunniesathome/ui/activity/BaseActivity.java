/*
 * Common base for the app's screens. It sets the window to RGBA_8888 on creation and supplies the
 * options menu, whose standard-text item opens ImprintActivity by class name while other items
 * fall through to the default handling.
 */
package de.zenteza.bunniesathome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import de.zenteza.bunniesathome.R;

public class BaseActivity extends Activity {

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig) ;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFormat(PixelFormat.RGBA_8888); 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated options menu visible.
		getMenuInflater().inflate(R.menu.options, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.menu_standardtext:
	            Intent intent = new Intent();
	            // The activity is addressed by package and class name rather than by class
	            // reference.
	            intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.ImprintActivity");
	            startActivity(intent);
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
