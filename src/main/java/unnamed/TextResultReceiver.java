/*
 * Receives the outcome of the text upload. Code 0 moves video creation on to the map steps; any
 * other code opens the error screen with the server upload error. The callback runs on the
 * handler's thread.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

/**
 * Die Klasse TextResultReceiver übermittelt das Ergebnis des Setzens an der Activity
 *
 */

public final class TextResultReceiver extends ResultReceiver {
    private CreateVideoActivity activity;

    /**
     * CTOR, Erzeugt eine neue Instanz
     *
     * @param activity CreateVideoActivity
     * @param handler  Handler
     */

    public TextResultReceiver(CreateVideoActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    /**
     * Nachdem der Text erfolgreich übermittelt wurde, wird das Google Maps setzen fortgeführt
     *
     * @param resultCode Ergebnis
     * @param resultData Daten
     */

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case 0:
                // TextUploadThread sends 0 only after the server answered "1" for every text.
                CreateVideoActivity.renderMapsSteps(activity);
                break;
            default:
                Log.d("movieapp", "Fehler beim Text setzen");
                Intent intent = new Intent();
                intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoErrorActivity");
                // The code is passed as an ordinal, so reordering ErrorCode changes what the error
                // screen shows.
                intent.putExtra("de.zenteza.ERROR", ErrorCode.ERROR_SERVER_UPLOAD.ordinal());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);

                break;
        }
    }

}
