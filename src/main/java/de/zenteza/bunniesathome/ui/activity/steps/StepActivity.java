/*
 * Base for step screens. onCreate reads the item path and step index from the intent, loads the
 * product item from the Catalogue and picks the current step. Subclasses then read these through
 * the fields or the getters.
 */
package de.zenteza.bunniesathome.ui.activity.steps;

import android.os.Bundle;

import de.zenteza.bunniesathome.ui.activity.BaseActivity;

import unnamed.Catalogue;
import unnamed.ProductItem;
import unnamed.Step;

public class StepActivity
  extends BaseActivity
{
  int activeStep = 0;
  Step step = null;
  ProductItem videoItem = null;
  
  public final int getActiveStep()
  {
    return this.activeStep;
  }
  
  public final Bundle getConfiguration()
  {
    // Returns the bundle stored under the configuration key; getBundle gives null when the key is
    // missing.
    return getIntent().getExtras().getBundle("de.zenteza.step.extra.CONFIGURATION");
  }
  
  public final String getNextStepId()
  {
    // Null on the last step, since there is no following step to read an id from.
    String nextStepId = null;
    if (!isLastStep().booleanValue()) {
      nextStepId = this.videoItem.getStep(1 + this.activeStep).getArg("id");
    }
    return nextStepId;
  }
  
  public final Step getStep()
  {
    return this.step;
  }
  
  public final ProductItem getVideoItem()
  {
    return this.videoItem;
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    String itemPath = getIntent().getExtras().getString("de.zenteza.step.extra.ITEM_PATH");
    this.videoItem = Catalogue.getInstance(getApplicationContext()).findItem(itemPath);
    // getInt yields 0 when the key is absent, so a missing index opens the first step.
    this.activeStep = getIntent().getExtras().getInt("de.zenteza.step.extra.ACTIVE_STEP");
    // Any exception, such as one from a bad index, is swallowed so that subclasses can check for a
    // null step and show an error instead.
    try
    {
      this.step = this.videoItem.getStep(this.activeStep);
    }
    catch (Exception e)
    {
      // step stays null
    }
  }
  
  public final Boolean isLastStep()
  {
    return Boolean.valueOf(this.videoItem.isLastStep(this.activeStep));
  }
}
