/*
 * Cancels the wrapped JavaScript prompt result when its dialog is cancelled, so the prompt returns
 * no text to the page.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelOnCancelListener implements DialogInterface.OnCancelListener {
	private JsPromptResult result;
	
	public JsPromptCancelOnCancelListener(JsPromptResult result) {
		this.result = result;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		this.result.cancel();
	}
}
