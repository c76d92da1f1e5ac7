/*
 * ImageView that draws its bitmap at the top-left corner with a paint carrying a black shadow. It
 * skips ImageView's own drawing, and with it any scaling.
 */
package de.zenteza.bunniesathome.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShadowImageView
  extends ImageView
{
  public ShadowImageView(Context context)
  {
    super(context);
  }
  
  public ShadowImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public ShadowImageView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  protected void onDraw(Canvas canvas)
  {
    // The drawable must be a BitmapDrawable; any other type fails the cast.
    Bitmap bitmap = ((BitmapDrawable)getDrawable()).getBitmap();
    Paint paint = new Paint();
    paint.setColor(Color.BLACK);
    paint.setShadowLayer(3.0F, 0.0F, 2.0F, Color.BLACK);
    canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
  }
}
