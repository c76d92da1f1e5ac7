/*
 * Receives the result of the parameter check for the video creation screen. On success it enables
 * the given button and closes the waiting dialog; on failure it opens the error screen with the
 * missing parameter code. The callback runs on the handler's thread, which must be the UI thread
 * for the button change to be allowed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.widget.Button;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

/**
 * Die Klasse ParamsResultReceiver übermittelt das Ergebnis der Parameterprüfung
 */

public final class ParamsResultReceiver extends ResultReceiver {
    private final Button button;
    private CreateVideoActivity activity;

    /**
     * CTOR, Erzeugt eine neue Instanz des ParamsResultReceivers
     *
     * @param activity CreateVideoActivity
     * @param handler  Handler
     * @param button   Button
     */

    public ParamsResultReceiver(CreateVideoActivity activity, Handler handler, Button button) {
        super(handler);
        this.activity = activity;
        this.button = button;
    }

    /**
     * Bei Erfolg wird der Button entsperrt
     *
     * @param resultCode Ergebnis
     * @param resultData Daten
     */

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case 0:
                this.button.setEnabled(true);
                // Dismisses the managed dialog with id 0. That dialog must have been shown through
                // showDialog(0), otherwise dismissDialog throws.
                activity.dismissDialog(0);
                break;
            default:
                Log.d("movieapp", "Check Parameters failed");
                Intent intent = new Intent();
                intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoErrorActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The code is passed as an ordinal, so the receiving screen depends on the
                // declaration order of ErrorCode.
                intent.putExtra("de.zenteza.ERROR", ErrorCode.ERROR_PARAMS_MISSING.ordinal());
                activity.startActivity(intent);


                break;
        }
    }
}
