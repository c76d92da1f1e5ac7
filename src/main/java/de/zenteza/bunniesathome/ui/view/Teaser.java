/*
 * Plain ImageView subclass that adds path and product-item setters. Both setters have empty
 * bodies, so the view shows whatever image is set on it directly.
 */
package de.zenteza.bunniesathome.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ProductItem;

public class Teaser
  extends ImageView
{
  public Teaser(Context context)
  {
    super(context);
  }
  
  public Teaser(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public Teaser(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  public void setPath(String path) {}
  
  public void setVideoItem(ProductItem item) {}
}
