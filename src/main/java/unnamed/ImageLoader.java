/*
 * Shows images from URLs in ImageViews, reading the optional cache first and otherwise downloading
 * in a BitmapDownloadTask. While a download runs, the view holds a DownloadedDrawable that points
 * at its task. This lets a later request for the same view find, reuse or cancel that task, and
 * lets the finished task check that it still owns the view. Cache reads here and cache writes in
 * the task both lock on the cache object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class ImageLoader
{
	/**
	 * Optional; while it is null, every lookup misses and downloads aren't stored.
	 */
	public ImageCache cache;

	/**
	 * Blocking HTTP GET, run on the task's background thread. It returns null on a non-200 status,
	 * a missing body or any exception, and logs each of these cases.
	 */
	static Bitmap downloadBitmap(String url)
	{
		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet(url);

		Bitmap bitmap = null;

		try
		{
			HttpResponse response;
			int statusCode = (response = client.execute(request)).getStatusLine().getStatusCode();
			if (statusCode != 200)
			{
				Log.w("ImageDownloader", "Error " + statusCode + " while retrieving bitmap from " + url);
			}
			else
			{
				HttpEntity entity;
				if ((entity = response.getEntity()) != null)
				{
					InputStream content = null;

					try
					{
						content = entity.getContent();
						// FlushedInputStream makes skip advance by the full requested count,
						// reading bytes when the underlying stream skips none.
						return BitmapFactory.decodeStream(new FlushedInputStream(content));
					}
					finally
					{
						if (content != null)
						{
							content.close();
						}

						// Releases the entity's connection even when decoding throws.
						entity.consumeContent();
					}
				}

				return bitmap;
			}
		}
		catch (IOException e)
		{
			request.abort();
			Log.w("ImageDownloader", "I/O error while retrieving bitmap from " + url, e);
		}
		catch (IllegalStateException e)
		{
			request.abort();
			Log.w("ImageDownloader", "Incorrect URL: " + url);
		}
		catch (Exception e)
		{
			request.abort();
			Log.w("ImageDownloader", "Error while retrieving bitmap from " + url, e);
		}
		finally
		{
			// Shuts down the client's connections on every path, including the early return with a
			// decoded bitmap.
			client.getConnectionManager().shutdown();
		}

		return bitmap;
	}

	/**
	 * Returns the task attached through the view's DownloadedDrawable. It returns null for a null
	 * view, for any other drawable, or for a task that has already been collected.
	 */
	static BitmapDownloadTask getDownloadTask(ImageView view)
	{
		if (view != null)
		{
			Drawable drawable;
			if ((drawable = view.getDrawable()) instanceof DownloadedDrawable)
			{
				return ((DownloadedDrawable)drawable).getTask();
			}
		}

		return null;
	}

	/**
	 * Locks on the same object as the put in BitmapDownloadTask. A null cache or a null url always
	 * misses.
	 */
	private Bitmap getCachedBitmap(String url)
	{
		if (this.cache != null && url != null)
		{
			synchronized (this.cache)
			{
				return (Bitmap)this.cache.get(url);
			}
		}
		else
		{
			return null;
		}
	}

	// Returns false when the view is already downloading the same URL; cancels a download of another URL
	private static boolean cancelPotentialDownload(String url, ImageView view)
	{
		boolean result = true;
		BitmapDownloadTask task;
		if ((task = getDownloadTask(view)) != null)
		{
			String taskUrl;
			if ((taskUrl = task.url) != null && taskUrl.equals(url))
			{
				result = false;
			}
			else
			{
				task.cancel(true);
			}
		}

		return result;
	}

	public final void displayImage(String url, ImageView view)
	{
		Bitmap bitmap;
		if ((bitmap = this.getCachedBitmap(url)) == null)
		{
			// A null URL is never cached, so it clears the view instead of starting a download.
			if (url == null)
			{
				view.setImageDrawable(null);
				return;
			}

			// False means the view is already downloading this URL, so no second task starts.
			if (cancelPotentialDownload(url, view))
			{
				BitmapDownloadTask task = new BitmapDownloadTask(this, view);
				DownloadedDrawable drawable = new DownloadedDrawable(task);
				view.setImageDrawable(drawable);
				// Keeps the view at least 156 pixels tall while the white placeholder shows.
				view.setMinimumHeight(156);
				task.execute(new String[]{url});
			}
		}
		else
		{
			// Stops any download still running for this view for a different URL, whose result is
			// no longer wanted.
			cancelPotentialDownload(url, view);
			view.setImageBitmap(bitmap);
		}
	}
}
