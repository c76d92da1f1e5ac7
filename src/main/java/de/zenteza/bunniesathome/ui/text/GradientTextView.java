/*
 * TextView whose text paint carries a two-colour linear gradient, light grey to white by default.
 * The gradient runs down one line's height or across the measured text width. updateGradient
 * rebuilds the shader from the current colours, direction and text, and it runs from the
 * constructors and from every setter that affects it.
 */
package de.zenteza.bunniesathome.ui.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView
  extends TextView
{
  private static final int GRADIANT_VERTICAL = 0;
  private static final int GRADIANT_HORIZONTAL = 1;
  /**
   * Only GRADIANT_VERTICAL or GRADIANT_HORIZONTAL; setGradientDirection maps any other value to
   * vertical.
   */
  private int gradientDirection = GRADIANT_VERTICAL;
  private int startColor = Color.LTGRAY;
  private int endColor = Color.WHITE;
  
  public GradientTextView(Context context)
  {
    super(context);
    updateGradient();
  }
  
  public GradientTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    updateGradient();
  }
  
  public GradientTextView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    updateGradient();
  }
  
  private void updateGradient()
  {
    getPaint().setShader(null);
    LinearGradient gradient = null;
    float length;
    if (gradientDirection == GRADIANT_HORIZONTAL)
    {
      length = getPaint().measureText(getText().toString());
      gradient = new LinearGradient(0.0F, 0.0F, length, 0.0F, startColor, endColor, Shader.TileMode.CLAMP);
    }
    else
    {
      // Line height from the font metrics. Ascent is negative, so ascent -30 and descent 8 give a
      // 38 px gradient; CLAMP paints anything below that in endColor.
      length = -getPaint().ascent() + getPaint().descent();
      gradient = new LinearGradient(0.0F, 0.0F, 0.0F, length, startColor, endColor, Shader.TileMode.CLAMP);
    }
    getPaint().setShader(gradient);
  }
  
  public void setGradientColors(int startColor, int endColor)
  {
    this.startColor = startColor;
    this.endColor = endColor;
    updateGradient();
  }
  
  public void setGradientDirection(int direction)
  {    
	  switch (direction) {
      case GRADIANT_HORIZONTAL:
    	  gradientDirection = GRADIANT_HORIZONTAL;
    	  break;
      default:
    	  gradientDirection = GRADIANT_VERTICAL;      
    }
    updateGradient();
  }
  
  /**
   * Overridden so that new text re-measures the width of the horizontal gradient.
   */
  public void setText(CharSequence text, TextView.BufferType type)
  {
    super.setText(text, type);
    updateGradient();
  }
}
