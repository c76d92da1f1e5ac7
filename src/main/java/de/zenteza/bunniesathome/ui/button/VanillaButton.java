/*
 * BelloButton styled with the vanilla background, the title colour and the step title size. The
 * styling sits in the applyTypeface override, so every constructor applies it.
 */
package de.zenteza.bunniesathome.ui.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import de.zenteza.bunniesathome.R;

import unnamed.Constants;
import unnamed.ResourceUtil;

public class VanillaButton
  extends BelloButton
{
  /**
   * Button width in dp, turned into pixels for the current device in applyTypeface.
   */
  private static int buttonWidth;
  
  static
  {
    buttonWidth = 225;
  }
  
  public VanillaButton(Context context)
  {
    super(context);
  }
  
  public VanillaButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public VanillaButton(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  protected final void applyTypeface(Context context)
  {
    // Keeps the parent's typeface before adding the vanilla styling.
    super.applyTypeface(context);
    setBackgroundResource(R.drawable.vanilla_button);
    setTextColor(context.getResources().getColor(R.color.category_title));
    setTextSize(Constants.stepTitleSize);
    setShadowLayer(1.0F, 1.0F, 1.0F, -1493172225);
    int width = ResourceUtil.dipToPixels(buttonWidth, context);
    // Width is fixed from buttonWidth via ResourceUtil.dipToPixels. WRAP_CONTENT lets the height follow
    // the text.
    setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    // Padding is in raw pixels, not dp: 5 px left and right, none above or below.
    setPadding(5, 0, 5, 0);
  }
}
