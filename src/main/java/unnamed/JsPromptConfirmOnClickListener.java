/*
 * Confirms the wrapped JavaScript prompt with the EditText's contents, read at click time, so
 * whatever the user typed becomes the prompt's return value.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class JsPromptConfirmOnClickListener implements DialogInterface.OnClickListener {
	private JsPromptResult result;
	private EditText text;
	
	public JsPromptConfirmOnClickListener(JsPromptResult result, EditText text) {
		this.result = result;
		this.text = text;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.result.confirm(this.text.getText().toString());
	}
}
