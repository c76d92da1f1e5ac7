/*
 * Receives the outcome of the image upload thread for the video creation screen. Result code 0
 * continues with rendering; any other code opens the error screen with the server upload error.
 * The callback runs on the given handler's thread, so the activity is used from that thread.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

/**
 * Die Klasse ImageUploadResultReceiver übermittelt den Listern das Ergebnis des Uploads
 *
 */

public final class ImageUploadResultReceiver extends ResultReceiver {
    private CreateVideoActivity activity;

    /**
     * CTOR, Erzeugt einen neuen ImageUploadResultReceiver
     *
     * @param activity CreateVideoActivity
     * @param handler  Handler
     */

    public ImageUploadResultReceiver(CreateVideoActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    /**
     * Nachdem das Bild hochgeladen wurde, startet es die Verarbeitung
     *
     * @param resultCode Ergebnis
     * @param resultData Daten
     */

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            // 0 is the only success code; ImageUploadThread sends 1 for any failure.
            case 0:
                CreateVideoActivity.startRendering(activity);
                break;
            default:
                Log.d("movieapp", "Fehler beim Bild hochladen");
                Intent intent = new Intent();
                intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoErrorActivity");
                // The error travels as the enum's ordinal, so the error screen maps it back by
                // position, and reordering ErrorCode changes what it means.
                intent.putExtra("de.zenteza.ERROR", ErrorCode.ERROR_SERVER_UPLOAD.ordinal());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
        }
    }
}
