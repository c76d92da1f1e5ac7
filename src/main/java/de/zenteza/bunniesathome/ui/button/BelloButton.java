/*
 * Button that sets the FontLoader typeface in each of its three constructors.
 */
package de.zenteza.bunniesathome.ui.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.FontLoader;

public class BelloButton
  extends Button
{
  public BelloButton(Context context)
  {
    super(context);
    applyTypeface(context);
  }
  
  public BelloButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    applyTypeface(context);
  }
  
  public BelloButton(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    applyTypeface(context);
  }
  
  /**
   * Called from every constructor, so an override runs before its subclass's instance fields are
   * initialised and should only touch the view itself.
   */
  protected void applyTypeface(Context context)
  {
    super.setTypeface(FontLoader.getTypeface(context));
  }
}
