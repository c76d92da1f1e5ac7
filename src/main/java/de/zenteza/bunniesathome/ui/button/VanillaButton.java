package de.zenteza.bunniesathome.ui.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import unnamed.Constants;
import unnamed.ResourceUtil;

public class VanillaButton
  extends BelloButton
{
  /**
   * Static so it is already set when applyTypeface runs from the superclass constructor, before
   * instance fields exist.
   */
  private static int buttonWidth;
  
  static
  {
    buttonWidth = 225;
  }
  
  public VanillaButton(Context paramContext)
  {
    super(paramContext);
  }
  
  public VanillaButton(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public VanillaButton(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  protected final void applyTypeface(Context paramContext)
  {
    super.applyTypeface(paramContext);
    setBackgroundResource(2130837515);
    setTextColor(paramContext.getResources().getColor(2131099649));
    setTextSize(Constants.stepTitleSize);
    setShadowLayer(1.0F, 1.0F, 1.0F, -1493172225);
    int i = ResourceUtil.dipToPixels(buttonWidth, paramContext);
    // Width is fixed from buttonWidth via ResourceUtil.dipToPixels. -2 is WRAP_CONTENT, so the height
    // follows the text.
    ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(i, -2);
    setLayoutParams(localLayoutParams);
    setPadding(5, 0, 5, 0);
  }
}
