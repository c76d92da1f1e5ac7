/*
 * Cancels the wrapped JavaScript prompt result when its attached button is clicked, ignoring the
 * button index, so no text is returned.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelOnClickListener implements DialogInterface.OnClickListener {
	private JsPromptResult result;
	
	public JsPromptCancelOnClickListener(JsPromptResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.result.cancel();
	}
}
