/*
 * Controller that links an IMWebView to download notifications and a DisplayController.
 * registerDownloadListener adds an observer to DownloadRegistry and registers a receiver for the
 * system's download-complete broadcast, and unregisterDownloadListener undoes both. The registered
 * flag and the receiver field each keep their half from being done twice.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.inmobi.re.container.IMWebView;

import java.util.HashMap;

public final class UtilityController extends BaseController
{
	private boolean registered;
	private boolean wasRegistered;
	DownloadManager downloadManager = null;
	private Object receiver;
	private DownloadObserver observer;
	public DisplayController displayController;

	public UtilityController(IMWebView view, Context context)
	{
		super(view, context);
		new HashMap();
		this.observer = new DownloadObserver(this);
		this.registered = false;
		this.wasRegistered = false;
		// The display controller is created for every instance, whatever the API level.
		this.displayController = new DisplayController(view, context);
		// Exposes the display controller to page scripts under the name "displayController", only
		// from API 17 on, where scripts reach just the annotated methods and not reflection.
		if (Build.VERSION.SDK_INT >= 17)
		{
			view.addJavascriptInterface(this.displayController, "displayController");
		}
	}

	/**
	 * Adds the observer unless it is already added. DownloadManager needs API 9, hence SDK_INT > 8.
	 * The null check keeps the receiver from being registered twice.
	 */
	@SuppressLint({"NewApi"})
	public final void registerDownloadListener()
	{
		if (!this.registered)
		{
			this.registered = true;
			DownloadRegistry.addObserver(this.observer);
		}

		if (this.receiver == null && Build.VERSION.SDK_INT > 8)
		{
			try
			{
				if (this.downloadManager == null)
				{
					// The download manager is fetched once and then reused across registrations.
					this.downloadManager = (DownloadManager) AppContext.getContext().getSystemService("download");
				}

				this.receiver = new DownloadCompleteReceiver(this);
				// Registered on the application context from AppContext, the same context that
				// unregisterDownloadListener unregisters from.
				AppContext.getContext().registerReceiver((BroadcastReceiver)this.receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
			}
			catch (Exception e)
			{
				Logger.error("IMRE_3.7.1", "JSUtilityController-> registerBroadcastListener. Unable to register download listener", e);
			}
		}
	}

	@SuppressLint({"NewApi"})
	public final void unregisterDownloadListener()
	{
		try
		{
			// Records whether the observer was registered before the flag is cleared.
			this.wasRegistered = this.registered;
			if (this.registered)
			{
				this.registered = false;
				DownloadRegistry.removeObserver(this.observer);
			}

			// If unregisterReceiver throws, receiver stays set, so a later
			// registerDownloadListener won't register a new one; the observer has already been
			// removed by then.
			if (Build.VERSION.SDK_INT > 8)
			{
				AppContext.getContext().unregisterReceiver((BroadcastReceiver)this.receiver);
				this.receiver = null;
			}
		}
		catch (Exception e)
		{
			Logger.error("IMRE_3.7.1", "JSUtilityController-> unregisterBroadcastListener. Unable to unregister download listener", e);
		}
	}

	public final void checkDisplay()
	{
		try
		{
			DisplayController controller = this.displayController;
		}
		catch (Exception e)
		{
		}

	}
}
