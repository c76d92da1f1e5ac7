/*
 * Loads the catalogue off the UI thread and then sets up the main screen. In the background it
 * fills the shared Catalogue from JSON kept in preferences when nothing is parsed yet. If the
 * stamp is missing or an hour old and a network is up, it fetches a fresh copy and saves it back.
 * onPreExecute disables the play button. onPostExecute swaps the loading view for the main view,
 * attaches the click listeners and enables the button again; the listeners reach the activity
 * through this task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.button.VanillaButton;

public final class CatalogueLoadTask extends AsyncTask {

	/**
	 * Left package-visible so the click listeners and ExtraClickRunnable can start activities and
	 * show dialogs on it.
	 */
	Activity activity;

	private VanillaButton playButton;

	private Void loadCatalogue() {
	
		Catalogue catalogue = Catalogue.getInstance(activity);
		SharedPreferences pref = activity.getSharedPreferences("bunnies.android_market",Context.MODE_PRIVATE);
	
		// load json from preferences
		if(catalogue.getCategories().size() == 0) {
			// An empty stored string makes loadJson throw, which is only logged, leaving the
			// catalogue without JSON so needsUpdate reports stale.
			try {
				catalogue.loadJson(pref.getString("jsondata", ""));
			} catch (Exception e) {
				Log.d("videoshop",e.getMessage());
			}
		}

	// check if we need an update
	boolean needsUpdate = catalogue.needsUpdate(3600000L);
		
		if(needsUpdate) {
			try {
				ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo current = (cm != null) ? cm.getActiveNetworkInfo() : null;
				if(cm != null && current != null && current.isConnectedOrConnecting()) {
					catalogue.fetchFromServer();
					// Saved only after a successful fetch, with its stamp, so the next launch can
					// skip the network for an hour.
					pref.edit().putString("jsondata", catalogue.toJsonString()).commit();
					}
				else {
					Log.w("videoshop","trying to update catalogue, but no net access");
					}
				}
			catch(Exception e) {
				Log.d("videoshop","set source failed");
				// Any fetch or save failure finishes the activity. onPostExecute still runs after
				// this return.
				activity.finish();
				return null;
				}
			}
				
		return null;
	
	}

	public CatalogueLoadTask(Activity activity) {
		this.activity = activity;	
		// Looked up here, so the activity's layout must already be set when the task is
		// constructed.
		this.playButton = (VanillaButton)activity.findViewById(R.id.playButton);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadCatalogue();
	}

	@Override
	protected void onPostExecute(Object result) {
		// found data // allow play
		activity.findViewById(R.id.loadingView).setVisibility(View.GONE);
		activity.findViewById(R.id.main).setVisibility(View.VISIBLE);
		
		Catalogue catalogue = Catalogue.getInstance(activity);

		ImageView teaserIcon = (ImageView)activity.findViewById(R.id.teaser_thumbnail);
		teaserIcon.setOnClickListener(new VideoTeaserClickListener(this));
		
		TextView playLabel = ((TextView)activity.findViewById(R.id.playInstruction));
		playLabel.setTextSize(21);
		playLabel.setShadowLayer(3, 1, 1, 0xBF000000);
		
		playButton.setOnClickListener(new VideoListClickListener(this,catalogue));
		VanillaButton btnVideos   = ((VanillaButton)activity.findViewById(R.id.videos));
		btnVideos.setText(R.string.main_menu_own_vids);
		btnVideos.setOnClickListener(new OwnVideosClickListener(this));
		
		Intent intent = activity.getIntent();
		if(intent != null) {
			Bundle extras = intent.getExtras();
			if(extras != null) {
				// A launch intent can ask for the own-videos screen to open straight away.
				if(extras.getBoolean("de.zenteza.MAIN.SHOW_OWN_VIDEOS", false)) {
					// open the own videos after a short delay
					btnVideos.postDelayed(new ExtraClickRunnable(this, intent, btnVideos),200);
				}
			}
		}
		playButton.setEnabled(true);
		super.onPostExecute(result);
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Stays disabled until onPostExecute, so playing can't start before loading ends.
		playButton.setEnabled(false);
	}

}
