/*
 * Holds only the controller it was created for, in a final field the package can read.
 */
package unnamed;

/**
 * Watches downloads on behalf of a utility controller while it is registered.
 */
public final class DownloadObserver {
	final UtilityController controller;

	public DownloadObserver(UtilityController controller) {
		this.controller = controller;
	}
}
