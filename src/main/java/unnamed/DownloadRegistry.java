/*
 * Keeps one static, process-wide list of observers, which changes only through the two static
 * methods.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download observers registered at a time.
 */
public final class DownloadRegistry {
	/**
	 * Copy-on-write lets readers iterate without a lock while observers are added or removed;
	 * addIfAbsent keeps each observer at most once.
	 */
	static final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();

	public static void addObserver(DownloadObserver observer) {
		observers.addIfAbsent(observer);
	}

	public static void removeObserver(DownloadObserver observer) {
		observers.remove(observer);
	}
}
