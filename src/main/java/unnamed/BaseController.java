/*
 * Holds the web view, context and release listener that subclass controllers share through
 * protected fields.
 */
package unnamed;

import android.content.Context;

import com.inmobi.re.container.IMWebView;

/**
 * Common part of the controllers that an ad's web view scripts talk to.
 */
public class BaseController {
	/**
	 * Told when the ad gives up its resized area.
	 */
	public interface Listener {
		void onRelease();
	}

	protected IMWebView view;
	protected Context context;
	/**
	 * The constructor does not set it, so it stays null until something assigns it.
	 */
	protected Listener listener;

	public BaseController(IMWebView view, Context context) {
		this.view = view;
		this.context = context;
	}
}
