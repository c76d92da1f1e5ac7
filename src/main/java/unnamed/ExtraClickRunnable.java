/*
 * Posted by CatalogueLoadTask. It removes the own-videos extra from the intent, so a later check
 * of the same intent won't reopen it, then clicks the videos button.
 */
package unnamed;

import android.content.Intent;

import de.zenteza.bunniesathome.ui.button.VanillaButton;

final class ExtraClickRunnable implements Runnable {
	private final Intent intent;
	private final VanillaButton videoButton;

	ExtraClickRunnable(CatalogueLoadTask task, Intent intent, VanillaButton videoButton) {
		this.intent = intent;
		this.videoButton = videoButton;
	}
	@Override
	public final void run() {
		intent.removeExtra("de.zenteza.MAIN.SHOW_OWN_VIDEOS");
		videoButton.performClick();
	}
}
