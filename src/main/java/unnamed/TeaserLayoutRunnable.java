/*
 * Runnable that moves the teaser scroll view on to its next page by calling the view's static
 * advance method. It holds only the view it was created for.
 */
package unnamed;

import de.zenteza.bunniesathome.ui.view.TeaserScrollView;

public final class TeaserLayoutRunnable implements Runnable {
    private TeaserScrollView scrollView;

    /**
     * CTOR, Erzeugt ein Runnable
     *
     * @param scrollView ScrollView
     */
    public TeaserLayoutRunnable(TeaserScrollView scrollView) {

        this.scrollView = scrollView;
    }

    /**
     * Wechselt zur nächsten ansicht
     */
    public final void run() {
        TeaserScrollView.advance(this.scrollView);
    }
}
