/*
 * Click listener that finishes the Main activity it was given.
 */
package unnamed;

import android.view.View;

import de.zenteza.bunniesathome.ui.activity.Main;

public final class FinishClickListener implements View.OnClickListener {

	private Main activity;
	
    public FinishClickListener(Main main) {
		activity = main;
	}
	@Override
	public final void onClick(View v)
    {
            activity.finish();
    }

}
