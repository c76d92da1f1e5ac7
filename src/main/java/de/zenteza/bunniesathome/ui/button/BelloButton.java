package de.zenteza.bunniesathome.ui.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.FontLoader;

public class BelloButton
  extends Button
{
  public BelloButton(Context paramContext)
  {
    super(paramContext);
    applyTypeface(paramContext);
  }
  
  public BelloButton(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    applyTypeface(paramContext);
  }
  
  public BelloButton(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    applyTypeface(paramContext);
  }
  
  /**
   * Called from every constructor. An override in a subclass runs before that subclass's instance
   * fields are initialised, so it may rely only on static state.
   */
  protected void applyTypeface(Context paramContext)
  {
    Typeface localTypeface = FontLoader.getTypeface(paramContext);
    super.setTypeface(localTypeface);
  }
}
