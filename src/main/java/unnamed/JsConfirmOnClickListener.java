/*
 * Confirms the wrapped JavaScript dialog result when the button it is attached to is clicked,
 * whichever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsConfirmOnClickListener implements DialogInterface.OnClickListener {
	private JsResult result;
	
	public JsConfirmOnClickListener(JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.result.confirm();
	}

}
