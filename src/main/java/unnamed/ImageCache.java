package unnamed;

/**
 * Key-value image store that ImageLoader reads and fills, keyed by URL.
 */
public interface ImageCache
{
	void put(String key, Object value);

	Object get(String key);
}
