package de.zenteza.bunniesathome.ui.activity.steps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

import de.zenteza.bunniesathome.ui.activity.VideoErrorActivity;
import de.zenteza.bunniesathome.ui.text.GradientShadowHeadline;

import java.util.HashMap;
import java.util.Set;

import unnamed.AdHelper;
import unnamed.Constants;
import unnamed.FontLoader;
import unnamed.ShowKeyboardRunnable;

public class SetTextActivity
  extends StepActivity
  implements View.OnClickListener, TextView.OnEditorActionListener
{
  private AdView adView;
  private EditText editText = null;
  
  /**
   * Static accessor so code outside this class can reach the text field.
   */
  public static EditText getEditText(SetTextActivity paramSetTextActivity)
  {
    return paramSetTextActivity.editText;
  }
  
  /**
   * Moves to the next step only when text was entered. An empty field shows a short toast and the
   * user stays on this step.
   */
  public void onClick(View paramView)
  {
    int i = 2131165204;
    if (!this.editText.getText().toString().equals(""))
    {
      Intent localIntent = new Intent();
      // Copies all incoming extras, including the item path, so the next step can load the same
      // item.
      localIntent.putExtras(getIntent());
      Bundle localBundle = getConfiguration();
      String str = this.editText.getText().toString();
      // every step variable gets the entered text in place of its "__value__" marker
      HashMap localHashMap = this.step.vars;
      for (String str2 : (Set<String>) localHashMap.keySet())
      {
        String m = (String) localHashMap.get(str2);
        // replace() swaps every occurrence, so "Hi __value__, __value__!" with the input "cat"
        // stores "Hi cat, cat!".
        localBundle.putString(str2, m.replace("__value__", str));
      }
      // The free-trial flag is passed on only when this step received it.
      if (getIntent().getStringExtra("de.zenteza.FREETRIAL") != null) {
        localIntent.putExtra("de.zenteza.FREETRIAL", "freetrial");
      }
      localIntent.putExtra("de.zenteza.step.extra.CONFIGURATION", localBundle);
      // The next activity reads this as its own step index.
      localIntent.putExtra("de.zenteza.step.extra.ACTIVE_STEP", 1 + this.activeStep);
      // After the last step the flow ends at video creation. Otherwise the next step's "id" arg
      // picks the activity class.
      if (isLastStep().booleanValue()) {
        localIntent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity");
      } else {
        localIntent.setClassName("de.zenteza.bunniesathome", Constants.getActivityClass(getNextStepId()));
      }
      startActivity(localIntent);
    }
    else
    {
      Toast localToast = Toast.makeText(this, i, 0);
      localToast.show();
    }
  }
  
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903051);
    AdHelper.initialize();
    // The ad view is created before the null check below. This means onDestroy can always destroy
    // it, even on the error path.
    this.adView = AdHelper.createAdView(this);
    FrameLayout localFrameLayout = (FrameLayout)findViewById(2131296256);
    localFrameLayout.addView(this.adView);
    // StepActivity leaves step null when the item has no step at this index. In that case the
    // error screen is shown and the rest of setup is skipped.
    if (this.step == null) {
      startActivity(new Intent(this, VideoErrorActivity.class));
      return;
    }
    if ("googlemaps".equals(this.step.getArg("type"))) {
      ((ImageView)findViewById(2131296318)).setImageResource(2130837509);
    }
    GradientShadowHeadline localGradientShadowHeadline = new GradientShadowHeadline(this);
    localGradientShadowHeadline.setText(this.step.getArg("headline"));
    // 1 is Gravity.CENTER_HORIZONTAL.
    localGradientShadowHeadline.setGravity(1);
    ((ViewGroup)findViewById(2131296319)).addView(localGradientShadowHeadline);
    this.editText = ((EditText)findViewById(2131296320));
    EditText localEditText = this.editText;
    Context localContext1 = getApplicationContext();
    // the font is loaded once and cached
    if (FontLoader.defaultTypeface == null) {
      FontLoader.defaultTypeface = Typeface.createFromAsset(localContext1.getAssets(), "fonts/DroidSans.ttf");
    }
    localEditText.setTypeface(FontLoader.defaultTypeface);
    this.editText.setOnEditorActionListener(this);
    Button localButton = (Button)findViewById(2131296321);
    localButton.setText(this.step.getArg("next"));
    localButton.setOnClickListener(this);
    EditText localEditText2 = this.editText;
    ShowKeyboardRunnable localShowKeyboardRunnable = new ShowKeyboardRunnable(this);
    // The keyboard is shown after a 500 ms delay rather than at once.
    localEditText2.postDelayed(localShowKeyboardRunnable, 500L);
  }
  
  protected void onDestroy()
  {
    this.adView.destroy();
    super.onDestroy();
  }
  
  /**
   * Only hides the keyboard. Returning true consumes the action, so the step is advanced only by
   * the button.
   */
  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    ((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    return true;
  }
}
