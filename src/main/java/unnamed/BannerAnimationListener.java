/*
 * Runs a two-step banner swap. When the animation from adView.a() ends, the view's children are
 * removed. The stored view picked by the boolean IMAdView.h is detached from any old parent, added
 * at full size, and adView.b() is started. When any other animation ends, the boolean is flipped
 * and two more IMAdView calls run. Code 100 is then sent through IMAdView.a.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.inmobi.androidsdk.IMAdView;

public final class BannerAnimationListener
  implements Animation.AnimationListener
{
  private IMAdView adView;

  public BannerAnimationListener(IMAdView view)
  {
	  adView = view;
  }

  	@Override
  	public final void onAnimationEnd(Animation animation) {
	    try
	    {
	      if (animation.equals(adView.a()))
	      {
	    	  adView.removeAllViews();
	    	  if (IMAdView.h(adView) == true)
	    	  {
	    		  // Detaching first matters because addView throws if the view still has a parent.
	    		  // If getParent is null, the call throws and this empty catch skips it.
	    		  try
	    		  {
		    		  ((ViewGroup)IMAdView.i(adView).getParent()).removeView(IMAdView.i(adView));
	    		  }
	    		  catch(Exception e)
	    		  {
	  	    	  }
	    		  // MATCH_PARENT makes the added view fill the ad view both ways.
	    		  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    		  IMAdView.c(adView, IMAdView.i(adView));
	    	      adView.addView(IMAdView.i(adView), params);
	    	  }
	    	  else
	    	  {
	    		  try
	    		  {
	    			  ((ViewGroup)IMAdView.j(adView).getParent()).removeView(IMAdView.j(adView));
	    		  }
	    		  catch(Exception e)
	    		  {
	    			  
	    		  }
	    		  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    		  IMAdView.c(adView, IMAdView.j(adView));
	    	      adView.addView(IMAdView.j(adView), params);
	    	  }
	    	  // If this follow-up animation reports to this listener, its end is a different
	    	  // object from adView.a(), so it lands in the else branch below.
	    	  adView.startAnimation(adView.b());
	      }
	      else
	      {
	    	  // Flipping the boolean makes the next swap add the other stored view. A true value
	    	  // picks i, then false picks j.
	    	  if(IMAdView.h(adView))
	    	  {
	    		  IMAdView.d(adView, false);
	    	  }
	    	  else
	    	  {
	    		  IMAdView.d(adView, true);
	    	  }
	    	  IMAdView.a(adView, false);
	    	  IMAdView.s(adView);
	      }
	    }
	    catch (Exception e)
	    {
	      Logger.a("InMobiAndroidSDK_3.7.1", "Error animating banner ads", e);
    } finally {
      // Runs even when the swap threw. It is skipped only after the first step, so code 100
      // follows the end of any other animation.
      if (!animation.equals(adView.a())) {
    	  IMAdView.a(adView, 100, null);
      }
    }
  }

  	@Override
  	public final void onAnimationRepeat(Animation animation)
  	{
  	}

  	@Override
  	public final void onAnimationStart(Animation animation)
  	{
  	}
  }
