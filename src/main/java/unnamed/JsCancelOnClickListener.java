/*
 * Cancels the wrapped JavaScript dialog result when the button it is attached to is clicked; the
 * button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsCancelOnClickListener implements DialogInterface.OnClickListener {
	private JsResult result;
	
	public JsCancelOnClickListener(JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.result.cancel();
	}

}
