/*
 * Final step, which sends the collected step configuration to the video service and offers the
 * result for purchase. onCreate builds the receivers, checks connectivity and shows dialog 0, and
 * creating that dialog starts the session thread. The static methods start the upload threads for
 * text, map and image fields and the render-ready thread. Each upload thread gets the current
 * outputPath, which is set through the static setter.
 */
package de.zenteza.bunniesathome.ui.activity.steps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.text.GradientShadowHeadline;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AdHelper;
import unnamed.CreatePaymentClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.FontLoader;
import unnamed.GoMainClickListener;
import unnamed.ImageUploadResultReceiver;
import unnamed.ImageUploadThread;
import unnamed.MainDialogClickListener;
import unnamed.MapsResultReceiver;
import unnamed.MapsUploadThread;
import unnamed.ParamsResultReceiver;
import unnamed.RenderReadyThread;
import unnamed.SessionResultReceiver;
import unnamed.SessionThread;
import unnamed.Step;
import unnamed.TextResultReceiver;
import unnamed.TextUploadThread;

/**
 * Creates the video in several stages: preparing a session, uploading the text,
 * map and image values of the steps and starting the rendering. Each stage
 * reports its result to its own ResultReceiver.
 */
public class CreateVideoActivity extends StepActivity {
	/**
	 * Each receiver is built in onCreate with a Handler created on the UI thread, so its results
	 * are delivered on that thread. The static methods read these fields when they start a thread,
	 * so they must run after onCreate.
	 */
	private ProgressDialog progressDialog;
	private ResultReceiver preparingReceiver = null;
	private ResultReceiver textReceiver = null;
	private ResultReceiver mapsReceiver = null;
	private ResultReceiver imageReceiver = null;
	private ResultReceiver renderReceiver = null;
	private AdView adView;

	/**
	 * Stays empty until setOutputPath is called; each upload method passes the value current at
	 * its call.
	 */
	private String outputPath = "";

	public static String getOutputPath(CreateVideoActivity activity) {
		return activity.outputPath;
	}

	public static void setOutputPath(CreateVideoActivity activity, String outputPath) {
		activity.outputPath = outputPath;
	}

	public static void renderTextSteps(CreateVideoActivity activity) {
        Bundle configuration = activity.getConfiguration();
        // get results of steps
        ArrayList<Step> steps = activity.videoItem.getSteps();
        // Maps each variable name of every "text" step to the string stored under that name in the
        // configuration; for example, vars name and city give entries for name and city. A name
        // repeated in a later step overwrites the earlier entry, and an absent value is stored as
        // null.
        HashMap<String, String> fields = new HashMap<String, String>();
        for (Step singleStep : steps) {
            // Every step needs a "type" argument, because equals is called on the returned value.
            if (singleStep.getArg("type").equals("text")) {
                for (String key : singleStep.vars.keySet()) {
                    fields.put(key, configuration.getString(key));
                }
            }
        }
        // render text party
        new TextUploadThread(activity, fields, activity.outputPath, activity.textReceiver).start();
	}

	public static void renderMapsSteps(CreateVideoActivity activity) {
        Bundle configuration = activity.getConfiguration();
        // get results of steps
        ArrayList<Step> steps = activity.videoItem.getSteps();
        HashMap<String, String> fields = new HashMap<String, String>();
        for (Step singleStep : steps) {
            // Same collection as for text, but for steps of type "googlemaps".
            if (singleStep.getArg("type").equals("googlemaps")) {
                for (String key : singleStep.vars.keySet()) {
                    fields.put(key, configuration.getString(key));
                }
            }	
        }
        // render maps party
        new MapsUploadThread(activity, fields, activity.outputPath, activity.mapsReceiver).start();
	}

	public static void renderImageSteps(CreateVideoActivity activity) {
        Bundle configuration = activity.getConfiguration();
        // get results of steps
        ArrayList<Step> steps = activity.videoItem.getSteps();
        HashMap<String, Bitmap> fields = new HashMap<String, Bitmap>();
        for (Step singleStep : steps) {
            if (singleStep.getArg("type").equals("image")) {
                // Image steps keep a single value under their "var" argument rather than a set of
                // vars.
                Object object = configuration.get(singleStep.getArg("var")); 
                if (object instanceof Uri) {
                    // Only Bitmaps are uploaded: a URI is logged and skipped, and any other value
                    // or an absent key is left out without a log.
                    Log.e("wonderland", "Image resource given as URI instead of bitmap:" + ((Uri) object).getPath());
                } else if (object instanceof Bitmap){
                	fields.put(singleStep.getArg("var"), (Bitmap) object);
                }
            }
        }
        // render image party
        new ImageUploadThread(activity, fields, activity.outputPath, activity.imageReceiver).start();
	}

	public static void startRendering(CreateVideoActivity activity) {
        new RenderReadyThread(activity, activity.renderReceiver).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_video);
		AdHelper.initialize();
		adView = AdHelper.createAdView(this);
		FrameLayout frame = (FrameLayout) findViewById(R.id.frame);
		frame.addView(adView);

		TextView priceView = (TextView) findViewById(R.id.price_text);
		priceView.setText(String.format(getText(R.string.price_description).toString(), videoItem.getPrice()));
		priceView.setTypeface(FontLoader.getBoldTypeface(this));
		
		Button button = (Button) findViewById(R.id.buy_video_button);
		button.setText(R.string.buy_video);
		button.setEnabled(false);
		button.setOnClickListener(new CreatePaymentClickListener(this));
		
		Button mainButton = (Button) findViewById(R.id.create_video_main_button);
		mainButton.setText(R.string.main_button);
		mainButton.setEnabled(true);
		mainButton.setOnClickListener(new GoMainClickListener(this));

		// The receivers must exist before showDialog(0) below, because creating that dialog starts
		// the session thread with preparingReceiver.
		preparingReceiver = new SessionResultReceiver(this, new Handler());
		
		textReceiver = new TextResultReceiver(this, new Handler());

		mapsReceiver = new MapsResultReceiver(this, new Handler());
		
		imageReceiver = new ImageUploadResultReceiver(this, new Handler());
		
		// The render receiver is given the buy button, which was disabled above.
		renderReceiver = new ParamsResultReceiver(this, new Handler(), button);
		
		ViewGroup headlineLayout = (ViewGroup) findViewById(R.id.create_video_headline_layout);
		GradientShadowHeadline headline = new GradientShadowHeadline(this);
		headline.setText(R.string.create_video);
		headline.setGravity(Gravity.CENTER_HORIZONTAL);
		headlineLayout.addView(headline);
		
		/* check if network is available */
		
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            // If there is no active network, or it is neither connected nor connecting, dialog 1
            // is shown, whose buttons retry or return to the main screen.
            if (connManager == null || connManager.getActiveNetworkInfo() == null || !connManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            	showDialog(1);
            }
        } else {
            // No error extra is added here, so VideoErrorActivity falls back to the ERROR_ERROR
            // ordinal.
            Intent intent = new Intent();
            intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoErrorActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
		
		// This runs whichever branch above was taken, so the session request starts in every case.
		showDialog(0);
	}

	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog rc = null;
		
		switch(id) {
		case 0:
			// onCreateDialog runs only the first time a given id is shown on this instance, so
			// this path starts one session thread per activity instance.
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(getText(R.string.prepare_video));
			new SessionThread(this, videoItem.getId(), preparingReceiver).start();
			rc = progressDialog;
			break;
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.no_data_connection).setIcon(android.R.drawable.stat_sys_warning).setMessage(R.string.video_list_network_problem)
			.setCancelable(false).setPositiveButton(R.string.try_connection_again, new EmptyDialogClickListener(this))
			.setNegativeButton(R.string.main_button, new MainDialogClickListener(this));
			rc = builder.create();
			break;
		}
		return rc;
	}

	
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

}
