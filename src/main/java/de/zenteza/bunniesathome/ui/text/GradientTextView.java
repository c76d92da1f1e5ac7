package de.zenteza.bunniesathome.ui.text;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose glyphs are filled with a two-colour linear gradient, vertical by default.
 */
public class GradientTextView
  extends TextView
{
  private static final int GRADIANT_VERTICAL = 0;
  private static final int GRADIANT_HORIZONTAL = 1;
  private int gradientDirection = GRADIANT_VERTICAL;
  private int startColor = -3355444;
  private int endColor = -1;
  
  public GradientTextView(Context paramContext)
  {
    super(paramContext);
    // Runs after the field initialisers, so the gradient uses the colours and direction declared
    // above.
    updateGradient();
  }
  
  public GradientTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    updateGradient();
  }
  
  public GradientTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    updateGradient();
  }
  
  /**
   * Must run again whenever the text or direction changes, because the gradient length comes from
   * the current text and font metrics.
   */
  private void updateGradient()
  {
    getPaint().setShader(null);
    LinearGradient localLinearGradient = null;
    float f;
    if (gradientDirection == 1)
    {
      // Horizontal gradient: spans the measured width of the whole text.
      f = getPaint().measureText(getText().toString());
      int i = startColor;
      int j = endColor;
      // CLAMP repeats the edge colour past either end.
      Shader.TileMode localTileMode1 = Shader.TileMode.CLAMP;
      localLinearGradient = new LinearGradient(0.0F, 0.0F, f, 0.0F, i, j, localTileMode1);
    }
    else
    {
      // ascent() is negative, so this is the line height. For example, ascent -22 and descent 6
      // give 28.
      f = -getPaint().ascent() + getPaint().descent();
      int m = startColor;
      int n = endColor;
      Shader.TileMode localTileMode2 = Shader.TileMode.CLAMP;
      localLinearGradient = new LinearGradient(0.0F, 0.0F, 0.0F, f, m, n, localTileMode2);
    }
    getPaint().setShader(localLinearGradient);
  }
  
  public void setGradientColors(int paramInt1, int paramInt2)
  {
    this.startColor = paramInt1;
    this.endColor = paramInt2;
    updateGradient();
  }
  
  public void setGradientDirection(int direction)
  {    
	  // Any value other than GRADIANT_HORIZONTAL falls back to vertical.
	  switch (direction) {
      case GRADIANT_HORIZONTAL:
    	  gradientDirection = GRADIANT_HORIZONTAL;
    	  break;
      default:
    	  gradientDirection = GRADIANT_VERTICAL;      
    }
    updateGradient();
  }
  
  public void setText(CharSequence paramCharSequence, TextView.BufferType paramBufferType)
  {
    super.setText(paramCharSequence, paramBufferType);
    updateGradient();
  }
}
