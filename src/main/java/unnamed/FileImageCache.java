/*
 * Image cache kept as JPEG files in one directory, each named by the key that ResourceUtil.toKey
 * derives from the URL. put and get adapt the ImageCache interface to writeBitmap and readBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class FileImageCache implements ImageCache
{
	private String cacheDirectory;

	public FileImageCache(String cacheDirectory)
	{
		// cacheDirectory is joined to file names with no separator added, so it needs a trailing
		// one. mkdirs also creates any missing parents.
		this.cacheDirectory = cacheDirectory;
		(new File(this.cacheDirectory)).mkdirs();
	}

	public final Bitmap readBitmap(String url)
	{
		String fileName = ResourceUtil.toKey(url);
		// Returns null when the file is missing or can't be decoded, and ImageLoader treats that
		// as a cache miss.
		return BitmapFactory.decodeFile(this.cacheDirectory + fileName);
	}

	public final void writeBitmap(String url, Bitmap bitmap)
	{
		try
		{
			String fileName = ResourceUtil.toKey(url);
			FileOutputStream stream = new FileOutputStream(this.cacheDirectory + fileName);
			try
			{
				// Quality 90 of 100. The stream is closed in finally even if compressing fails,
				// and write errors are only printed, never thrown.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
				stream.flush();
			}
			finally
			{
				stream.close();
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public final void put(String url, Object bitmap)
	{
		this.writeBitmap(url, (Bitmap)bitmap);
	}

	public final Object get(String url)
	{
		return this.readBitmap(url);
	}
}
