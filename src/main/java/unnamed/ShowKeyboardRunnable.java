/*
 * Runnable that fetches the input method manager by the "input_method" service name and asks it to
 * show the on-screen keyboard for the text step's edit field, with no extra flags. It does nothing
 * else when run.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import de.zenteza.bunniesathome.ui.activity.steps.SetTextActivity;

/**
 * Die Klasse ShowKeyboardRunnable öffnet die Bildschirmtastatur für das Textfeld der SetTextActivity
 *
 */

public final class ShowKeyboardRunnable implements Runnable {
    private SetTextActivity activity;

    /**
     * CTOR, Erzeugt einen neuen ShowKeyboardRunnable
     *
     * @param activity SetTextActivity
     */

    public ShowKeyboardRunnable(SetTextActivity activity) {
        this.activity = activity;
    }

    /**
     * Öffnet die Bildschirmtastatur
     */

    public final void run() {
        ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(SetTextActivity.getEditText(activity), 0);
    }
}
