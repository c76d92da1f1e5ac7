/*
 * TextView for top bar titles, styled in each constructor with the headline typeface, size 27, a
 * fixed text colour and a white shadow offset one pixel right and down.
 */
package de.zenteza.bunniesathome.ui.text;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontLoader;

public class TopBarHeadline
  extends TextView
{
  public TopBarHeadline(Context context)
  {
    super(context);
    initStyle(context);
  }
  
  public TopBarHeadline(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initStyle(context);
  }
  
  public TopBarHeadline(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initStyle(context);
  }
  
  private void initStyle(Context context)
  {
    setTypeface(FontLoader.getHeadlineTypeface(context));
    setTextSize(27.0F);
    setTextColor(-14013910);
    setShadowLayer(2.0F, 1.0F, 1.0F, Color.WHITE);
  }
}
