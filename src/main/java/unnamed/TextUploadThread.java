/*
 * Background thread that sends each text of a map to the server as a GET request carrying the
 * session, the map key as id and the percent-encoded text. It reports once: 0 after every request
 * was answered with "1", otherwise 1.
 */
package unnamed;

import android.net.Uri;
import android.os.ResultReceiver;
import android.util.Log;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

import java.util.HashMap;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Diese Klasse wird verwendet um den Text auf den Core-Server zu speichern
 *
 */

public final class TextUploadThread extends Thread {
    private HashMap<String, String> texts;
    private String session;
    private ResultReceiver receiver;

    /**
     * CTOR, Erzeugt ein neuen TextUploadThread
     *
     * @param ignoredActivity CreateVideoActivity
     * @param texts           Text
     * @param session         Session
     * @param receiver        ResultReceiver
     */

    public TextUploadThread(CreateVideoActivity ignoredActivity, HashMap<String, String> texts, String session, ResultReceiver receiver) {
        super();
        this.texts = texts;
        this.session = session;
        this.receiver = receiver;

    }

    /**
     * Speichert den Text
     */

    public final void run() {
        HttpClient httpclient = new DefaultHttpClient();
        try {
            // Order is unspecified; an empty map makes no request and still reports 0.
            for (String textId : texts.keySet()) {
                String text = texts.get(textId);

                // Encoding keeps spaces, ampersands and other reserved characters inside the text
                // value, while the id is inserted as given.
                String encodedText = Uri.encode(text);

                String url = String.format("http://www.movieservice.example/set/text/?s=%s&id=%s&text=%s", this.session, textId, encodedText);

                HttpGet httpget = new HttpGet(url);
                BasicResponseHandler responseHandler = new BasicResponseHandler();

                Log.d("movieapp", url);

                // BasicResponseHandler throws for HTTP status 300 and above, which is reported as
                // failure through the catch.
                String strResponse = httpclient.execute(httpget, responseHandler);

                // The first reply other than "1" stops the loop, so earlier texts stay stored and
                // later ones are never sent.
                if (!strResponse.equals("1")) {
                    throw new Exception("Set text failed! Server didn't return statuscode 1.");
                }
            }

            receiver.send(0, null);

        } catch (Exception e) {
            receiver.send(1, null);
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }
}
