/*
 * Cancels the wrapped JavaScript dialog result when the dialog itself is cancelled, so the page's
 * script gets an answer.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsCancelOnCancelListener implements DialogInterface.OnCancelListener {
	private JsResult result;
	
	public JsCancelOnCancelListener(JsResult result) {
		this.result = result;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		this.result.cancel();
	}

}
