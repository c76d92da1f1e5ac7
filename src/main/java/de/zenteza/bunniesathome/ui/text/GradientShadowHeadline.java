package de.zenteza.bunniesathome.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.FontLoader;

/**
 * Draws the headline twice in one frame: a plain TextView carrying the shadow, with a
 * GradientTextView stacked exactly over it. Every setter below forwards to both views so they stay
 * aligned.
 */
public class GradientShadowHeadline
  extends FrameLayout
{
  private GradientTextView gradientText;
  private TextView shadowText;
  
  public GradientShadowHeadline(Context paramContext)
  {
    super(paramContext);
    initViews(paramContext);
  }
  
  public GradientShadowHeadline(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initViews(paramContext);
  }
  
  public GradientShadowHeadline(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initViews(paramContext);
  }
  
  private void initViews(Context paramContext)
  {
    Typeface localTypeface = FontLoader.getHeadlineTypeface(paramContext);
    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-2, -2);
    // 51 is Gravity.TOP | Gravity.LEFT, so both texts start at the same corner. Both views share
    // this params object.
    localLayoutParams.gravity = 51;
    TextView localTextView = new TextView(paramContext);
    this.shadowText = localTextView;
    this.shadowText.setTextColor(paramContext.getResources().getColor(2131099648));
    this.shadowText.setShadowLayer(3.0F, 1.0F, 1.0F, -1090519040);
    this.shadowText.setTypeface(localTypeface);
    this.shadowText.setPadding(3, 3, 3, 3);
    this.shadowText.setLayoutParams(localLayoutParams);
    GradientTextView localGradientTextView = new GradientTextView(paramContext);
    this.gradientText = localGradientTextView;
    this.gradientText.setTypeface(localTypeface);
    this.gradientText.setPadding(3, 3, 3, 3);
    this.gradientText.setLayoutParams(localLayoutParams);
    // This is the class's own setTextSize, which applies 29 sp to both texts.
    setTextSize(29.0F);
    // Added in this order so the gradient text is drawn on top of the shadow text.
    addView(this.shadowText);
    addView(this.gradientText);
  }
  
  public void setGravity(int paramInt)
  {
    this.shadowText.setGravity(paramInt);
    this.gradientText.setGravity(paramInt);
  }
  
  /**
   * Pads the two texts rather than the frame, which keeps their glyphs on the same spot.
   */
  public void setPadding(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    this.shadowText.setPadding(paramInt1, paramInt2, paramInt3, paramInt4);
    this.gradientText.setPadding(paramInt1, paramInt2, paramInt3, paramInt4);
  }
  
  public void setText(int paramInt)
  {
    this.shadowText.setText(paramInt);
    this.gradientText.setText(paramInt);
  }
  
  public void setText(CharSequence paramCharSequence)
  {
    this.shadowText.setText(paramCharSequence);
    this.gradientText.setText(paramCharSequence);
  }
  
  public void setTextSize(float paramFloat)
  {
    this.shadowText.setTextSize(paramFloat);
    this.gradientText.setTextSize(paramFloat);
  }
  
  public void setTypeface(Typeface paramTypeface)
  {
    this.shadowText.setTypeface(paramTypeface);
    this.gradientText.setTypeface(paramTypeface);
  }
}
