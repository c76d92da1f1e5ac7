/*
 * Background thread that uploads each bitmap of a map as a PNG request body, with one POST per
 * entry that carries the session and the map key as id. It reports once through the result
 * receiver: 0 after every upload was acknowledged, or 1 as soon as any step fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ResultReceiver;
import android.util.Log;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Diese Klasse wird verwendet um ein Bitmap auf den Core-Server zu speichern
 *
 */

public final class ImageUploadThread extends Thread {
    private HashMap<String, Bitmap> bitmaps;
    private String session;
    private ResultReceiver receiver;

    /**
     * CTOR, Erzeugt ein ImageUploadThread
     *
     * @param ignoredActivity CreateVideoActivity
     * @param bitmaps         Bitmaps
     * @param session         Session
     * @param receiver        ResultReceiver
     */

    public ImageUploadThread(CreateVideoActivity ignoredActivity, HashMap<String, Bitmap> bitmaps, String session, ResultReceiver receiver) {
        super();
        this.bitmaps = bitmaps;
        this.session = session;
        this.receiver = receiver;
    }

    /**
     * Verarbeitet den Upload
     */

    public final void run() {
        HttpClient httpclient = new DefaultHttpClient();
        try {
            // HashMap order is unspecified, so images go up in no fixed order. An empty map sends
            // nothing and still reports 0.
            for (String id : bitmaps.keySet()) {
                Bitmap bitmap = bitmaps.get(id);

                String url = String.format("http://www.movieservice.example/set/image/?s=%s&id=%s", this.session, id);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 80 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
                ByteArrayEntity entity = new ByteArrayEntity(baos.toByteArray());
                baos.close();

                HttpPost httppost = new HttpPost(url);
                httppost.setEntity(entity);

                BasicResponseHandler responseHandler = new BasicResponseHandler();

                Log.d("movieapp", url);

                // BasicResponseHandler throws for HTTP status 300 and above, which lands in the
                // catch like any other failure.
                String response = httpclient.execute(httppost, responseHandler);

                // The server must answer exactly "1". Any other body stops the loop, so images
                // sent before this one stay uploaded and the remaining ones are skipped.
                if (!response.equals("1")) {
                    throw new Exception("Fehler beim Bildupload: " + url);
                }
            }

            receiver.send(0, null);

        } catch (Exception e) {
            receiver.send(1, null);
        } finally {
            // Runs after both success and failure, releasing the client's connections once the
            // receiver has been notified.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
