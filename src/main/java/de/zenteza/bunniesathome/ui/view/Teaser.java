package de.zenteza.bunniesathome.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ProductItem;

/**
 * Plain ImageView. setPath and setVideoItem accept their arguments and discard them, so they have
 * no effect.
 */
public class Teaser
  extends ImageView
{
  public Teaser(Context paramContext)
  {
    super(paramContext);
  }
  
  public Teaser(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public Teaser(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  public void setPath(String paramString) {}
  
  public void setVideoItem(ProductItem paramProductItem) {}
}
