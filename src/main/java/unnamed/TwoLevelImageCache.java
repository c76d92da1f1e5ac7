/*
 * The only instance is INSTANCE, because the constructor is private. get goes through loadBitmap,
 * which tries the soft reference in memory first and the disk file second. put fills memory first
 * and then disk.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two-level bitmap cache keyed by ResourceUtil.toKey(url): soft references in memory backed by
 * files on disk. The memory map is static, so all callers share it.
 */
public final class TwoLevelImageCache
implements ImageCache
{

    /**
     * Constants.cacheDir is read once, when INSTANCE is built during class initialization.
     */
    private final FileImageCache diskCache = new FileImageCache(Constants.cacheDir);
    private static final ConcurrentHashMap<String, SoftReference<Bitmap>> softCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(10);
    /**
     * Declared after softCache, so the map already exists when this instance is built.
     */
    private static final TwoLevelImageCache INSTANCE = new TwoLevelImageCache();
    
    private TwoLevelImageCache() { }
    
    public static TwoLevelImageCache getInstance() {
    		return INSTANCE;
    }
    
    private Bitmap loadBitmap(String url)
    {
		// The memory map is keyed by the MD5 hex of the URL, while the disk cache is handed the
		// URL itself.
		String key = ResourceUtil.toKey(url);
        SoftReference<Bitmap> softRef = softCache.get(key);
        Bitmap bitmap = null;
        if(softRef != null)
        {
            // The collector may clear a soft reference under memory pressure, so an entry that is
            // present can still give null.
            bitmap = softRef.get();
            if(bitmap != null)
            {
                return bitmap;
            }
            // A reference the collector cleared is dropped from the map, and the lookup falls
            // through to disk.
            softCache.remove(key);
        }
        // Disk access is serialized on the one FileImageCache. The memory map is concurrent and
        // needs no lock.
        synchronized(diskCache)
        {
            if((bitmap = diskCache.readBitmap(url)) != null)
            {
                // Disk hits are put back into memory for the next lookup.
                softCache.put(key, new SoftReference<Bitmap>(bitmap));
                return bitmap;
            }
        }
        // Returns null on a miss. Nothing is downloaded here.
        return null;
    }

    @Override
    public void put(String url, Object obj)
    {
        // obj must be a Bitmap. Any other type throws a ClassCastException before anything is
        // cached.
        Bitmap bitmap = (Bitmap)obj;
        String key = ResourceUtil.toKey(url);
        // The memory entry exists before the disk write starts, so a get on another thread can
        // already hit memory.
        softCache.put(key, new SoftReference<Bitmap>(bitmap));
        synchronized(diskCache)
        {
            // The lock is held for the whole write, so a disk read in loadBitmap on another thread
            // waits until the write returns.
            diskCache.writeBitmap(url, bitmap);
        }
    }

	@Override
	public Object get(String url) {
		// Returns a Bitmap or null as an Object; callers cast it.
		return loadBitmap(url);
	}

}
