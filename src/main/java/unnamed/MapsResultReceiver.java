/*
 * Receives the outcome of the maps thread. Code 0 moves video creation on to its image steps; any
 * other code opens the error screen. The callback arrives on the handler's thread.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

/**
 * Die Klasse MapsResultReceiver übermittelt das Ergebnis des Setzens an der Activity.
 * Wird das Setzen der Maps weitergeführt
 *
 */

public final class MapsResultReceiver extends ResultReceiver {
    private CreateVideoActivity activity;

    /**
     * CTOR, Erzeugt einen neuen MapsResultReceiver.
     *
     * @param activity CreateVideoActivity
     * @param handler  Handler
     */
    public MapsResultReceiver(CreateVideoActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    /**
     * Nachdem die Maps gesetzt wurden kann der die Bilder gesetzt werden
     *
     * @param resultCode Ergebnis
     * @param resultData Daten
     */
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            // MapsUploadThread sends 0 only after every location request completed without an
            // exception.
            case 0:
                CreateVideoActivity.renderImageSteps(activity);
                break;
            default:
                Log.d("movieapp", "Fehler beim GoogleMaps setzen");
                Intent intent = new Intent();
                intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoErrorActivity");
                // This failure uses the server upload error code, passed as its ordinal, so the
                // error screen shows it the same way as a failed image or text upload.
                intent.putExtra("de.zenteza.ERROR", ErrorCode.ERROR_SERVER_UPLOAD.ordinal());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);

                break;
        }
    }
}
