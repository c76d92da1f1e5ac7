/*
 * Step screen that asks for one line of text, writes it into the step's variables and starts the
 * next step. onCreate builds the ad, headline, entry field and next button from the step's
 * arguments. onClick checks the entry, puts each step variable into the configuration bundle with
 * the text substituted, and forwards the intent with the step index raised by one. After the last
 * step it goes to the video creation screen instead of the next step's activity.
 */
package de.zenteza.bunniesathome.ui.activity.steps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.VideoErrorActivity;
import de.zenteza.bunniesathome.ui.text.GradientShadowHeadline;

import java.util.HashMap;

import unnamed.AdHelper;
import unnamed.Constants;
import unnamed.FontLoader;
import unnamed.ShowKeyboardRunnable;

public class SetTextActivity
  extends StepActivity
  implements View.OnClickListener, TextView.OnEditorActionListener
{
  /**
   * Created in onCreate before the step check, so onDestroy has a view to destroy even when the
   * step is missing.
   */
  private AdView adView;
  private EditText editText = null;
  
  /**
   * Static accessor for code outside the class. The result is null until onCreate looks up the
   * field, and it stays null when the step could not be loaded.
   */
  public static EditText getEditText(SetTextActivity activity)
  {
    return activity.editText;
  }
  
  public void onClick(View view)
  {
    // An empty entry only shows a toast and keeps the user on this screen.
    if (!this.editText.getText().toString().equals(""))
    {
      Intent localIntent = new Intent();
      // Copying the current extras carries the item path and the other keys forward, so the next
      // step can load the same item.
      localIntent.putExtras(getIntent());
      Bundle configuration = getConfiguration();
      String text = this.editText.getText().toString();
      // every step variable gets the entered text in place of its "__value__" marker
      HashMap<String, String> vars = this.step.vars;
      for (String key : vars.keySet())
      {
        String value = vars.get(key);
        // Example: a variable "Hello __value__" with the entry "snow" is stored as "Hello snow".
        // Keys already in the configuration are overwritten.
        configuration.putString(key, value.replace("__value__", text));
      }
      if (getIntent().getStringExtra("de.zenteza.FREETRIAL") != null) {
        localIntent.putExtra("de.zenteza.FREETRIAL", "freetrial");
      }
      // Replaces the copied configuration with the updated bundle. ACTIVE_STEP goes up by one, so
      // step 2 leads to a screen that loads step 3.
      localIntent.putExtra("de.zenteza.step.extra.CONFIGURATION", configuration);
      localIntent.putExtra("de.zenteza.step.extra.ACTIVE_STEP", 1 + this.activeStep);
      // isLastStep must be checked first, because getNextStepId returns null on the last step.
      if (isLastStep().booleanValue()) {
        localIntent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity");
      } else {
        localIntent.setClassName("de.zenteza.bunniesathome", Constants.getActivityClass(getNextStepId()));
      }
      startActivity(localIntent);
    }
    else
    {
      Toast.makeText(this, R.string.enter_text, Toast.LENGTH_SHORT).show();
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.set_text);
    AdHelper.initialize();
    this.adView = AdHelper.createAdView(this);
    ((FrameLayout)findViewById(R.id.frame)).addView(this.adView);
    // StepActivity leaves step null when the lookup failed. The error screen is started and the
    // rest of the setup is skipped.
    if (this.step == null) {
      startActivity(new Intent(this, VideoErrorActivity.class));
      return;
    }
    // Only the "googlemaps" type swaps in the map picture; other types keep the image from the
    // layout.
    if ("googlemaps".equals(this.step.getArg("type"))) {
      ((ImageView)findViewById(R.id.set_text_map)).setImageResource(R.drawable.map_picture);
    }
    GradientShadowHeadline headline = new GradientShadowHeadline(this);
    headline.setText(this.step.getArg("headline"));
    headline.setGravity(Gravity.CENTER_HORIZONTAL);
    ((ViewGroup)findViewById(R.id.set_text_headline_layout)).addView(headline);
    this.editText = ((EditText)findViewById(R.id.set_text_entry));
    Context appContext = getApplicationContext();
    // the font is loaded once and cached
    if (FontLoader.defaultTypeface == null) {
      FontLoader.defaultTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/DroidSans.ttf");
    }
    this.editText.setTypeface(FontLoader.defaultTypeface);
    this.editText.setOnEditorActionListener(this);
    Button nextButton = (Button)findViewById(R.id.set_text_next);
    // The button label comes from the step's "next" argument.
    nextButton.setText(this.step.getArg("next"));
    nextButton.setOnClickListener(this);
    // ShowKeyboardRunnable is posted to run on the UI thread 500 ms after onCreate.
    this.editText.postDelayed(new ShowKeyboardRunnable(this), 500L);
  }
  
  protected void onDestroy()
  {
    this.adView.destroy();
    super.onDestroy();
  }
  
  /**
   * Any editor action, such as Done, only hides the soft keyboard. Returning true consumes the
   * action, so the default handling does not run.
   */
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    ((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    return true;
  }
}
