/*
 * Receives the outcome of the session request. On code 0 it stores the returned session id as the
 * activity's output path and moves on to the text steps; any other code opens the error screen
 * with the session error. RenderReadyThread later reads that stored id.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

/**
 * Die Klasse SessionResultReceiver übermittelt das Ergebnis des Set Sessions an der Activity.
 * Wird das Setzen der Session weitergeführt
 *
 */

public final class SessionResultReceiver extends ResultReceiver {
    private CreateVideoActivity activity;

    /**
     * CTOR, Erzeugt einen neuen SessionResultReceiver.
     *
     * @param activity CreateVideoActivity
     * @param handler  Handler
     */
    public SessionResultReceiver(CreateVideoActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    /**
     * Nachdem die Session gesetzt wurde kann der Text gesetzt werden
     *
     * @param resultCode Ergebnis
     * @param resultData Daten
     */
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case 0:
                // resultData is non-null here because SessionThread always sends a bundle holding
                // "session" together with code 0.
                CreateVideoActivity.setOutputPath(activity, resultData.getString("session"));
                Log.d("movieapp", "Session erfolgreich registriert: " + CreateVideoActivity.getOutputPath(this.activity));
                CreateVideoActivity.renderTextSteps(activity);
                break;
            default:
                Log.d("movieapp", "Fehler beim Session setzen");
                Intent intent = new Intent();
                intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoErrorActivity");
                // The code is passed as an ordinal, so the declaration order of ErrorCode is part
                // of the contract with the error screen.
                intent.putExtra("de.zenteza.ERROR", ErrorCode.ERROR_SERVER_SESSION.ordinal());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);

                break;
        }
    }
}
