/*
 * Entry screen that adds an ad view and, on every resume, either shows the first-run view or
 * starts loading the catalogue. A version string kept in private preferences decides whether the
 * first-run flag is reset. While the flag is false, the first-run view is shown with the locale's
 * text from the imprint raw resources and two buttons; otherwise it is hidden and a
 * CatalogueLoadTask runs. It also builds the info dialogs for ids 0 and 1.
 */
package de.zenteza.bunniesathome.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import de.zenteza.bunniesathome.R;
import unnamed.AdHelper;
import unnamed.CatalogueLoadTask;
import unnamed.DialogCancelListener;
import unnamed.DialogDismissListener;
import unnamed.FinishClickListener;
import unnamed.FirstRunClickListener;

/**
 * Hub screen: shows the first-run screen or loads the top level catalogue.
 */
public class Main extends BaseActivity {
	private AdView adView;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.main);
		AdHelper.initialize();
		adView = AdHelper.createAdView(this);
		// Add the AdView to the view hierarchy.
		FrameLayout layout = (FrameLayout) findViewById(R.id.mainLayout);
		layout.addView(adView);

	}

	/**
	 * Ids 0 and 1 give single-button message dialogs; any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = new AlertDialog.Builder(this)
					.setMessage(getText(R.string.FREE_TRIAL))
					.setNeutralButton(getText(R.string.OK),
							new DialogDismissListener(this)).create();
			break;
		case 1:
			dialog = new AlertDialog.Builder(this)
					.setMessage(getText(R.string.BANDWIDTH_DETECTION))
					.setNeutralButton(getText(R.string.OK),
							new DialogCancelListener(this)).create();
			break;

		default:
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// The ad view is destroyed before the activity itself so that its resources are released.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		final View firstRunView = findViewById(R.id.firstRun);
		final SharedPreferences settings = getSharedPreferences(
				"bunnies.android_market", Context.MODE_PRIVATE);
		String appVersion = settings.getString("appversion", "");
		// A missing version reads as an empty string, so a first install also takes this branch
		// and gets hasrun false.
		if (!appVersion.equals("4.08")) {
			// new or updated version -> show the first-run screen again
			settings.edit().putBoolean("hasrun", false).putString("appversion", "4.08").commit();
		}
		final boolean hasRun = settings.getBoolean("hasrun", false);
		if (!hasRun) {
			firstRunView.setVisibility(View.VISIBLE);
			firstRunView.bringToFront();
			TextView firstrunText = ((TextView) findViewById(R.id.firstRunText));
			String content = "";
			if ("de".equals(Locale.getDefault().getLanguage())) {
				InputStream is = getResources().openRawResource(R.raw.imprintde);
				try {
					byte[] buffer = new byte[is.available()];
					while (is.read(buffer) != -1) {}
					content = new String(buffer, "Cp1252");
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				InputStream is = getResources().openRawResource(R.raw.imprintus);
				try {
					byte[] buffer = new byte[is.available()];
					while (is.read(buffer) != -1) {
					}
					content = new String(buffer, "Cp1252");
					is.close();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			firstrunText.setText(Html.fromHtml(content), TextView.BufferType.SPANNABLE);

			final Button cancelBtn = (Button) findViewById(R.id.cancelFirstRunButton);
			cancelBtn.setOnClickListener(new FinishClickListener(this));

			final Button okBtn = (Button) findViewById(R.id.okFirstRunButton);
			// The preferences object is passed to the OK listener, while cancel gets a
			// FinishClickListener bound to this activity.
			okBtn.setOnClickListener(new FirstRunClickListener(this, settings));
		} else {
			firstRunView.setVisibility(View.INVISIBLE);

			// A new load task is started on each resume while the first-run view is hidden.
			new CatalogueLoadTask(this).execute();
		}

	}
}
