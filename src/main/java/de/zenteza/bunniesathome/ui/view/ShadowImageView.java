package de.zenteza.bunniesathome.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShadowImageView
  extends ImageView
{
  public ShadowImageView(Context paramContext)
  {
    super(paramContext);
  }
  
  public ShadowImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public ShadowImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * Replaces ImageView drawing entirely. The drawable must be a BitmapDrawable, and its bitmap is
   * drawn unscaled at the top-left with a blurred shadow 2 px below it.
   */
  protected void onDraw(Canvas paramCanvas)
  {
    Bitmap localBitmap = ((BitmapDrawable)getDrawable()).getBitmap();
    Paint localPaint = new Paint();
    localPaint.setColor(-16777216);
    localPaint.setShadowLayer(3.0F, 0.0F, 2.0F, -16777216);
    paramCanvas.drawBitmap(localBitmap, 0.0F, 0.0F, localPaint);
  }
}
