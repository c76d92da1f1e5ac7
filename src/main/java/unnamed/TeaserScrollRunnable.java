/*
 * Runnable that, when run, starts automatic scrolling of the teaser scroll view it was built with,
 * by calling the view's static startAutoScroll method.
 */
package unnamed;

import de.zenteza.bunniesathome.ui.view.TeaserScrollView;

/**
 * Die Klasse ist ein Runnable, das das automatische Scrollen startet
 */

public final class TeaserScrollRunnable implements Runnable {
    private TeaserScrollView scrollView;

    /**
     * CTOR, Erzeugt ein neues TeaserScrollRunnable
     *
     * @param scrollView TeaserScrollView
     */

    public TeaserScrollRunnable(TeaserScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Startet das Scrollen
     */

    public final void run() {
        TeaserScrollView.startAutoScroll(this.scrollView);
    }
}
