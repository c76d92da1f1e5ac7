/*
 * On click, records "hasrun" as true in the given preferences and starts a new CatalogueLoadTask
 * for the same activity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import de.zenteza.bunniesathome.ui.activity.Main;

public final class FirstRunClickListener implements View.OnClickListener {

	private final SharedPreferences prefs;
	private Main activity;

	public FirstRunClickListener(Main activity,SharedPreferences prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}
    @Override
    public final void onClick(View view)
    {
        // commit writes synchronously, so the flag is saved before loading starts.
        prefs.edit().putBoolean("hasrun", true).commit();
        
        // start loadtask
		new CatalogueLoadTask(activity).execute(new Void[0]);
    }
}
