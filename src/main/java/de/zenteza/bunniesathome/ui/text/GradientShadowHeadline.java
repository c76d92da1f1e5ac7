/*
 * Two-layer headline: an orange TextView with a drop shadow sits under a GradientTextView that
 * shows the same text. Both layers get the headline typeface, equal padding and the same size at
 * creation. Every public setter forwards to both layers so the gradient text stays exactly over
 * its shadow copy; changing only one layer would let them drift apart.
 */
package de.zenteza.bunniesathome.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.zenteza.bunniesathome.R;

import unnamed.FontLoader;

public class GradientShadowHeadline
  extends FrameLayout
{
  /**
   * Top layer. It is added after shadowText, so FrameLayout draws it last, over the shadow.
   */
  private GradientTextView gradientText;
  private TextView shadowText;
  
  public GradientShadowHeadline(Context context)
  {
    super(context);
    initViews(context);
  }
  
  public GradientShadowHeadline(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews(context);
  }
  
  public GradientShadowHeadline(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initViews(context);
  }
  
  private void initViews(Context context)
  {
    Typeface typeface = FontLoader.getHeadlineTypeface(context);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Both texts start at the same corner. Both views share this params object.
    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
    this.shadowText = new TextView(context);
    this.shadowText.setTextColor(context.getResources().getColor(R.color.hague_orange));
    // Blur radius 3, offset 1 px right and down. Since the glyphs of both layers line up, this
    // shadow is what shows around the gradient letters.
    this.shadowText.setShadowLayer(3.0F, 1.0F, 1.0F, -1090519040);
    this.shadowText.setTypeface(typeface);
    this.shadowText.setPadding(3, 3, 3, 3);
    this.shadowText.setLayoutParams(layoutParams);
    this.gradientText = new GradientTextView(context);
    this.gradientText.setTypeface(typeface);
    this.gradientText.setPadding(3, 3, 3, 3);
    this.gradientText.setLayoutParams(layoutParams);
    // 29 is in scaled pixels, the unit TextView uses by default for a float size.
    setTextSize(29.0F);
    addView(this.shadowText);
    addView(this.gradientText);
  }
  
  public void setGravity(int gravity)
  {
    this.shadowText.setGravity(gravity);
    this.gradientText.setGravity(gravity);
  }
  
  /**
   * Pads the two inner views, not the frame itself, so both texts shift together.
   */
  public void setPadding(int left, int top, int right, int bottom)
  {
    this.shadowText.setPadding(left, top, right, bottom);
    this.gradientText.setPadding(left, top, right, bottom);
  }
  
  /**
   * Both text setters fill both layers, and GradientTextView recomputes its gradient on each text
   * change.
   */
  public void setText(int resId)
  {
    this.shadowText.setText(resId);
    this.gradientText.setText(resId);
  }
  
  public void setText(CharSequence text)
  {
    this.shadowText.setText(text);
    this.gradientText.setText(text);
  }
  
  public void setTextSize(float size)
  {
    this.shadowText.setTextSize(size);
    this.gradientText.setTextSize(size);
  }
  
  public void setTypeface(Typeface typeface)
  {
    this.shadowText.setTypeface(typeface);
    this.gradientText.setTypeface(typeface);
  }
}
