/*
 * Shows an error screen for a failed video creation: a headline, a button back to the main flow
 * and a message chosen from an error code in the intent. The code arrives as an enum ordinal under
 * the "de.zenteza.ERROR" extra and is mapped to a string resource, and the back key is swallowed
 * as on the created screen.
 */
package de.zenteza.bunniesathome.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.text.GradientShadowHeadline;

import unnamed.Constants;
import unnamed.ErrorCode;
import unnamed.ErrorMainClickListener;
import unnamed.FontLoader;

public class VideoErrorActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_creation_error);

		ViewGroup headlineLayout = (ViewGroup) findViewById(R.id.error_headline_layout);
		GradientShadowHeadline headline = new GradientShadowHeadline(this);
		headline.setText(R.string.video_creation_error_headline);
		headline.setGravity(Gravity.CENTER_HORIZONTAL);
		headlineLayout.addView(headline);
		
		Button button = (Button) findViewById(R.id.error_main_button);
		button.setOnClickListener(new ErrorMainClickListener(this));
		
		// Callers put ErrorCode ordinals in the extra; for example, CropImageActivity sends
		// ERROR_READING_IMAGE.ordinal(). An intent without the extra passes ERROR_ERROR's ordinal
		// to fromOrdinal.
		ErrorCode code = ErrorCode.fromOrdinal(getIntent().getIntExtra("de.zenteza.ERROR", ErrorCode.ERROR_ERROR.ordinal()));
		CharSequence errorDescription = null;
		
		switch (code) {
		case ERROR_RENDER_MOVIE:
			errorDescription = getText(R.string.error_render_movie);
			break;
		case ERROR_PARAMS_MISSING:
			errorDescription = getText(R.string.error_params_missing);
			break;
		case ERROR_READING_IMAGE:
			errorDescription = getText(R.string.error_image_reading);
			break;
		case ERROR_DATABASE:
			errorDescription = getText(R.string.error_database);
			break;
		case ERROR_PAYMENT:
			errorDescription = getText(R.string.error_payment);
			break;
		case ERROR_SERVER_SESSION:
			errorDescription = getText(R.string.error_server_session);
			break;
		case ERROR_SERVER_UPLOAD:
			errorDescription = getText(R.string.error_server_upload);
			break;
		case ERROR_SERVER_PROBLEM:
			errorDescription = getText(R.string.error_server_problem);
			break;
		// ERROR_ERROR and any code without its own case share the generic error text.
		case ERROR_ERROR:
		default:
			errorDescription = getText(R.string.error_error);
			break;
		}
		
		TextView textView = (TextView) findViewById(R.id.error_text);
		// Styles the message with the bold font from FontLoader and the shared step title size
		// from Constants, centred.
		textView.setTypeface(FontLoader.getBoldTypeface(this));
		textView.setTextSize(Constants.stepTitleSize);
		textView.setGravity(Gravity.CENTER);
		textView.setText(errorDescription);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
