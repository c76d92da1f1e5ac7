/*
 * Dialog button listener with an empty click handler; the given Main is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import de.zenteza.bunniesathome.ui.activity.Main;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(Main main) {
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) { }    
}
