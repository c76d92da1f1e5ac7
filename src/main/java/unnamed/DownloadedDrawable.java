package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

final class DownloadedDrawable extends ColorDrawable
{
	private final WeakReference<BitmapDownloadTask> taskRef;

	public DownloadedDrawable(BitmapDownloadTask task)
	{
		// The task is held weakly, so getTask returns null once it is collected.
		super(Color.WHITE);
		this.taskRef = new WeakReference<BitmapDownloadTask>(task);
	}

	public final BitmapDownloadTask getTask()
	{
		return this.taskRef.get();
	}
}
