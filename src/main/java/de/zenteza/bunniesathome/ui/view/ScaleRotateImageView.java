/*
 * View that shows one drawable, which the user can drag; scale and rotation are set from code, and
 * the view can render itself into a bitmap. offsetX and offsetY hold the image centre.
 * updateBounds turns that centre and the scale into a left, top, right and bottom box, and onDraw
 * rotates the canvas by angle about that box's centre before drawing. setImage must come first,
 * since sizing, bounds and drawing use the image unchecked.
 */
package de.zenteza.bunniesathome.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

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
  /**
   * Multiplier on the drawable's intrinsic size; it stays 0 until setImage or setScale sets it.
   */
  private float scale = 0.0F;  
  private float right;  
  private float bottom;
  
  public ScaleRotateImageView(Context context)
  {
    super(context);
  }
  
  public ScaleRotateImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public ScaleRotateImageView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  /**
   * Example: a 200 x 100 image at scale 4, centred on (240, 400), gets the box -160, 200, 640,
   * 600.
   */
  private void updateBounds(float centerX, float centerY)
  {
    float halfWidth = this.image.getIntrinsicWidth() / 2F * this.scale;
    float halfHeight = this.image.getIntrinsicHeight() / 2F * this.scale;
    this.left = (centerX - halfWidth);
    this.top = (centerY - halfHeight);
    this.right = (centerX + halfWidth);
    this.bottom = (centerY + halfHeight);
  }
  
  public final float getScale()
  {
    return this.scale;
  }
  
  public final Bitmap drawToBitmap()
  {
    Canvas canvas = new Canvas();
    // RGB_565 has no alpha channel, so areas the image does not cover come out black.
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
    canvas.setBitmap(bitmap);
    onDraw(canvas);
    return bitmap;
  }
  
  public final Bitmap drawCroppedBitmap()
  {
    Canvas canvas = new Canvas();
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
    canvas.setBitmap(bitmap);
    onDraw(canvas);
    // Keeps the middle three quarters of the width: on a 480 px view, 360 px starting at x 60.
    int cropX = (int)(0.125D * getWidth());
    int cropWidth = (int)(0.75D * getWidth());
    return Bitmap.createBitmap(bitmap, cropX, 0, cropWidth, getHeight());
  }
  
  public final void resetToFit()
  {
    // Scale is the view's longer side over the image's longer side: a 480 x 800 view and a 200 x
    // 100 image give 4. Before layout, width and height are 0, so the scale is 0 too.
    float viewSide = Math.max(getWidth(), getHeight());
    float imageSide = Math.max(this.image.getIntrinsicWidth(), this.image.getIntrinsicHeight());
    this.scale = viewSide / imageSide;
    this.angle = 0.0F;
    // Integer division re-centres the image, so a width of 481 gives 240.
    this.offsetX = getWidth() / 2;
    this.offsetY = getHeight() / 2;
    updateBounds(this.offsetX, this.offsetY);
    invalidate();
  }
  
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    canvas.save();
    // The bounds are set unrotated, and the canvas transform does the rotation, so the box itself
    // never tilts.
    this.image.setBounds((int)this.left, (int)this.top, (int)this.right, (int)this.bottom);
    float centerX = (this.left + this.right) / 2.0F;
    float centerY = (this.top + this.bottom) / 2.0F;
    canvas.translate(centerX, centerY);
    // angle is in degrees, clockwise in screen coordinates.
    canvas.rotate(this.angle);
    canvas.translate(-centerX, -centerY);
    this.image.draw(canvas);
    canvas.restore();
  }
  
  public boolean onTouchEvent(MotionEvent event)
  {
    // Down and up only record the point.
    // Every event returns true so that moves keep arriving.
    switch (event.getAction())
    {
    default: 
      return true;
    case MotionEvent.ACTION_DOWN: 
      this.lastTouchX = event.getX();
      this.lastTouchY = event.getY();
      return true;
    case MotionEvent.ACTION_UP: 
      this.lastTouchX = event.getX();
      this.lastTouchY = event.getY();
      return true;
    case MotionEvent.ACTION_MOVE: 
      // Moves the centre by the finger's travel since the last event: going from (100, 100) to
      // (130, 90) shifts the image 30 right and 10 up.
      this.offsetX = (this.offsetX + (event.getX() - this.lastTouchX));
      this.offsetY = (this.offsetY + (event.getY() - this.lastTouchY));
      this.lastTouchX = event.getX();
      this.lastTouchY = event.getY();
      updateBounds(this.offsetX, this.offsetY);
      invalidate();
      return true;
    }
  }
  
  /**
   * Rotation needs only a redraw; the box stays the same.
   */
  public void setAngle(float angle)
  {
    this.angle = angle;
    invalidate();
  }
  
  public void setImage(Drawable image)
  {	  
    this.image = image;
    resetToFit();
  }
    
  /**
   * Keeps the current centre, so the image grows or shrinks around it.
   */
  public void setScale(float scale)
  {
	this.scale = scale;
	updateBounds(this.offsetX, this.offsetY);
	invalidate();
  }
}
