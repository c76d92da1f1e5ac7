package de.zenteza.bunniesathome.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontLoader;

public class TopBarHeadline
  extends TextView
{
  public TopBarHeadline(Context paramContext)
  {
    super(paramContext);
    initStyle(paramContext);
  }
  
  public TopBarHeadline(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initStyle(paramContext);
  }
  
  public TopBarHeadline(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initStyle(paramContext);
  }
  
  /**
   * Fixed look for top bar titles: headline font, 27 sp text, and a shadow with radius 2 offset 1
   * px right and down.
   */
  private void initStyle(Context paramContext)
  {
    Typeface localTypeface = FontLoader.getHeadlineTypeface(paramContext);
    setTypeface(localTypeface);
    setTextSize(27.0F);
    setTextColor(-14013910);
    setShadowLayer(2.0F, 1.0F, 1.0F, -1);
  }
}
