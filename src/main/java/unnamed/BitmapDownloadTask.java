/*
 * Downloads one bitmap off the UI thread for ImageLoader, stores it in the loader's cache, and
 * then shows it in the target view if that view still belongs to this task.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

final class BitmapDownloadTask extends AsyncTask
{
	String url;
	private ImageLoader loader;
	/**
	 * Held weakly so that a pending download doesn't keep a discarded view alive.
	 */
	private final WeakReference<ImageView> imageViewRef;

	public BitmapDownloadTask(ImageLoader loader, ImageView view)
	{
		this.loader = loader;
		this.imageViewRef = new WeakReference<ImageView>(view);
	}

	protected final Object doInBackground(Object... params)
	{
		this.url = ((String[])params)[0];
		return ImageLoader.downloadBitmap(this.url);
	}

	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap)result;
		// A cancelled task neither caches nor displays its result.
		if (this.isCancelled())
		{
			bitmap = null;
		}

		ImageLoader loader = this.loader;
		if (bitmap != null && loader.cache != null)
		{
			synchronized (loader.cache)
			{
				loader.cache.put(this.url, bitmap);
			}
		}

		if (this.imageViewRef != null)
		{
			ImageView view;
			if ((view = this.imageViewRef.get()) != null)
			{
				// The view may have been reused for another URL, so only the task that its
				// DownloadedDrawable points to may set the image.
				if (this == ImageLoader.getDownloadTask(view) && bitmap != null)
				{
					view.setImageBitmap(bitmap);
				}
			}
		}

	}
}
