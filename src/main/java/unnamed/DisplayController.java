/*
 * Display controller built on BaseController from the web view and context. It reads the default
 * display's metrics and notifies the shared listener when a resize is released.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.inmobi.re.container.IMWebView;

public final class DisplayController extends BaseController
{
	private WindowManager windowManager;
	private ResizeProperties resizeProperties = null;

	public DisplayController(IMWebView view, Context context)
	{
		super(view, context);
		DisplayMetrics metrics = new DisplayMetrics();
		this.windowManager = (WindowManager)context.getSystemService("window");
		this.windowManager.getDefaultDisplay().getMetrics(metrics);
		// Requires the context to be an Activity; any other Context makes this cast throw
		// ClassCastException.
		float density = ((Activity)this.context).getResources().getDisplayMetrics().density;
	}

	public final void releaseResize()
	{
		if (this.listener != null)
			this.listener.onRelease();
	}
}
