/*
 * Checks TwoLevelImageCache, a singleton that keeps bitmaps in a static memory map and in files
 * under Constants.cacheDir. It also checks ImageLoader, which shows a cached bitmap at once and
 * otherwise ties a download task to the view. The first test empties the memory map through
 * reflection to force a read from disk. Each test uses its own URLs, because the singleton and its
 * map outlive a single test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import de.zenteza.bunniesathome.AppTestRunner;

@RunWith(AppTestRunner.class)
public class ImageCacheTest {

	@Test
	public void memoryHitThenDiskHitThenMiss() throws Exception {
		// Created before put, so the disk copy has a directory to go into.
		new File(Constants.cacheDir).mkdirs();
		TwoLevelImageCache cache = TwoLevelImageCache.getInstance();
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		cache.put("http://media.example/a.png", bitmap);
		// A memory hit returns the very instance that was put.
		assertSame(bitmap, cache.get("http://media.example/a.png"));

		// softCache is static, hence get(null); clearing it leaves only the disk copy.
		Field memory = TwoLevelImageCache.class.getDeclaredField("softCache");
		memory.setAccessible(true);
		((Map) memory.get(null)).clear();
		// The disk copy is decoded into a new bitmap: it keeps the width of 4, and the red pixel
		// is checked within a tolerance rather than for an exact value.
		Bitmap fromDisk = (Bitmap) cache.get("http://media.example/a.png");
		assertEquals(4, fromDisk.getWidth());
		assertTrue(Color.red(fromDisk.getPixel(1, 1)) > 240 && Color.green(fromDisk.getPixel(1, 1)) < 16);
		// The disk hit puts the decoded bitmap back into memory, so the next get returns that same
		// object.
		assertSame(fromDisk, cache.get("http://media.example/a.png"));

		// A URL that was never put gives null rather than an exception.
		assertNull(cache.get("http://media.example/b.png"));
	}

	@Test
	public void loaderShowsCachedBitmapAtOnce() {
		ImageLoader loader = new ImageLoader();
		loader.cache = TwoLevelImageCache.getInstance();
		Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		new File(Constants.cacheDir).mkdirs();
		loader.cache.put("http://media.example/c.png", bitmap);
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());

		// A cached URL is shown synchronously, so the view holds that very bitmap right after the
		// call; an uncached URL leaves a download task tied to the view instead.
		loader.displayImage("http://media.example/c.png", view);
		assertSame(bitmap, ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap());
		loader.displayImage("http://media.example/d.png", view);
		assertNotNull(ImageLoader.getDownloadTask(view));
	}
}
