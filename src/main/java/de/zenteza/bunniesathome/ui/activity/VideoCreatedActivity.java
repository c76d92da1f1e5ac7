/*
 * Shows the screen after a video was created: a banner ad, a gradient headline and two buttons,
 * one to create another video and one to go to the categories. The ad view is made in onCreate and
 * destroyed in onDestroy, and the back key is swallowed so the user leaves only through the
 * buttons.
 */
package de.zenteza.bunniesathome.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.text.GradientShadowHeadline;

import unnamed.AdHelper;
import unnamed.CreatedVideoMainClickListener;
import unnamed.MainButtonClickListener;

public class VideoCreatedActivity extends BaseActivity {
	
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_creation_done);
		AdHelper.initialize();
		// The ad view is kept in a field so onDestroy can release it, and it is placed inside the
		// layout's frame container.
		adView = AdHelper.createAdView(this);
		FrameLayout frame = (FrameLayout) findViewById(R.id.frame);
		frame.addView(adView);
		
		ViewGroup headlineLayout = (ViewGroup) findViewById(R.id.headline_layout);
		GradientShadowHeadline headline = new GradientShadowHeadline(this);
		headline.setText(R.string.video_creation_headline);
		headline.setGravity(Gravity.CENTER_HORIZONTAL);
		headlineLayout.addView(headline);
		
		Button button = (Button) findViewById(R.id.create_button);
		button.setText(R.string.create_another_video_button);
		button.setOnClickListener(new CreatedVideoMainClickListener(this));

		button = (Button) findViewById(R.id.main_button);
		button.setText(R.string.go_to_category_button);
		button.setOnClickListener(new MainButtonClickListener(this));
	}

	
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// rc starts true, so the back case, which changes nothing, reports the key as handled and
		// the default back handling never runs.
		boolean rc = true;
		
		// the back key is consumed and does nothing
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			break;
			
		default:
			rc = super.onKeyDown(keyCode, event);
			break;
		}
		return rc;
	}

}
