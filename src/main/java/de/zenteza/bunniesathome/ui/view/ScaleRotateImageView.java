package de.zenteza.bunniesathome.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one drawable that can be dragged, scaled and rotated about its own centre. setImage must
 * be called with a non-null drawable before the view is drawn or touched.
 */
public class ScaleRotateImageView
  extends View
{
  private float angle = 0.0F;
  private Drawable image;
  private float lastTouchX = 0.0F;
  private float lastTouchY = 0.0F;
  private float left;
  private float offsetX = 0.0F;
  private float offsetY = 0.0F;
  private float top;
  private float scale = 0.0F;  
  private float right;  
  private float bottom;
  
  public ScaleRotateImageView(Context paramContext)
  {
    super(paramContext);
  }
  
  public ScaleRotateImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public ScaleRotateImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * Centres the scaled image on the given point. Example: a 200x100 image at scale 1.5 around
   * (240, 400) gives left 90, top 325, right 390, bottom 475.
   */
  private void updateBounds(float paramFloat1, float paramFloat2)
  {
    float f1 = this.image.getIntrinsicWidth() / 2F * this.scale;
    float f2 = this.image.getIntrinsicHeight() / 2F * this.scale;
    this.left = (paramFloat1 - f1);
    this.top = (paramFloat2 - f2);
    this.right = (paramFloat1 + f1);
    this.bottom = (paramFloat2 + f2);
  }
  
  public final float getScale()
  {
    return this.scale;
  }
  
  public final Bitmap drawToBitmap()
  {
    Canvas localCanvas = new Canvas();
    int i = getWidth();
    int j = getHeight();
    // RGB_565 has no alpha channel, so the result is opaque.
    Bitmap.Config localConfig = Bitmap.Config.RGB_565;
    Bitmap localBitmap = Bitmap.createBitmap(i, j, localConfig);
    localCanvas.setBitmap(localBitmap);
    // Only this view's onDraw runs here, not its background.
    onDraw(localCanvas);
    return localBitmap;
  }
  
  public final Bitmap drawCroppedBitmap()
  {
    Canvas localCanvas = new Canvas();
    int i = getWidth();
    int j = getHeight();
    Bitmap.Config localConfig1 = Bitmap.Config.RGB_565;
    Bitmap localBitmap1 = Bitmap.createBitmap(i, j, localConfig1);
    localCanvas.setBitmap(localBitmap1);
    onDraw(localCanvas);
    // Keeps the middle three quarters of the width. For a 480 px wide view, x starts at 60 and the
    // crop is 360 wide.
    int k = (int)(0.125D * getWidth());
    int l = (int)(0.75D * getWidth());
    int i1 = getHeight();
    return Bitmap.createBitmap(localBitmap1, k, 0, l, i1);
  }
  
  /**
   * Scale is the longer view side divided by the longer image side. For example, a 480x800 view
   * and a 1000x600 image give 0.8. Before layout both view sides are 0, so the scale becomes 0.
   * The image is then centred and unrotated.
   */
  public final void resetToFit()
  {
    int i = getWidth();
    int j = getHeight();
    int k = Math.max(i, j);
    int l = this.image.getIntrinsicWidth();
    int i1 = this.image.getIntrinsicHeight();
    int i2 = Math.max(l, i1);
    float f1 = k;
    float f2 = i2;
    float f3 = f1 / f2;
    this.scale = f3;
    this.angle = 0.0F;
    int i3 = getWidth();
    int i4 = 2 ;
    int i5 = i3 / i4;
    float f4 = i5;
    this.offsetX = f4;
    int i6 = getHeight();
    int i7 = 2 ;
    int i8 = i6 / i7;
    float f5 = i8;
    this.offsetY = f5;
    float f6 = this.offsetX;
    float f7 = this.offsetY;
    updateBounds(f6, f7);
    invalidate();
  }
  
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    paramCanvas.save();
    Drawable localDrawable = this.image;
    int i = (int)this.left;
    int j = (int)this.top;
    int k = (int)this.right;
    int m = (int)this.bottom;
    localDrawable.setBounds(i, j, k, m);
    float f1 = this.left;
    float f2 = this.right;
    float f3 = (f1 + f2) / 2.0F;
    float f4 = this.top;
    float f5 = this.bottom;
    float f6 = (f4 + f5) / 2.0F;
    // Rotates around the centre of the image bounds by translating there, rotating and translating
    // back. save/restore keeps the rotation off later drawing.
    paramCanvas.translate(f3, f6);
    float f7 = this.angle;
    // angle is in degrees.
    paramCanvas.rotate(f7);
    float f8 = -f3;
    float f9 = -f6;
    paramCanvas.translate(f8, f9);
    this.image.draw(paramCanvas);
    paramCanvas.restore();
  }
  
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. Down and up only record the point.
    // Every event returns true so that moves keep arriving.
    switch (paramMotionEvent.getAction())
    {
    default: 
      return true;
    case 0: 
      float f1 = paramMotionEvent.getX();
      this.lastTouchX = f1;
      float f2 = paramMotionEvent.getY();
      this.lastTouchY = f2;
      return true;
    case 1: 
      float f5 = paramMotionEvent.getX();
      this.lastTouchX = f5;
      float f6 = paramMotionEvent.getY();
      this.lastTouchY = f6;
      return true;
    // Drag: the finger's movement since the last event shifts the image centre by the same amount.
    case 2: 
      float f3 = this.offsetX;
      float f4 = paramMotionEvent.getX() - this.lastTouchX;
      this.offsetX = (f3 + f4);
      float f7 = this.offsetY;
      float f8 = paramMotionEvent.getY();
      float f9 = this.lastTouchY;
      float f10 = f8 - f9;
      this.offsetY = (f7 + f10);
      float f11 = paramMotionEvent.getX();
      this.lastTouchX = f11;
      float f12 = paramMotionEvent.getY();
      this.lastTouchY = f12;
      float f13 = this.offsetX;
      float f14 = this.offsetY;
      updateBounds(f13, f14);
      invalidate();
      return true;
    }
  }
  
  public void setAngle(float paramFloat)
  {
    this.angle = paramFloat;
    invalidate();
  }
  
  public void setImage(Drawable image)
  {	  
    this.image = image;
    resetToFit();
  }
    
  /**
   * Keeps the current centre and resizes around it.
   */
  public void setScale(float scale)
  {
	this.scale = scale;
	updateBounds(this.offsetX, this.offsetY);
	invalidate();
  }
}
