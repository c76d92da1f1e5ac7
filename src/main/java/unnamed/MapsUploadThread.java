/*
 * Background thread that sends each location string of a map to the server as a GET request tagged
 * with the session. Afterwards it reports 0 through the receiver, or 1 if any request threw.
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
 * Diese Klasseverwaltet die Hinterlegung der Links zu den Google Maps Bildern.
 *
 */

public final class MapsUploadThread extends Thread {

    private HashMap<String, String> values;
    private String session;
    private ResultReceiver receiver;

    /**
     * CTOR, Erzeugt eine neuen Instanz
     *
     * @param ignoredActivity CreateVideoActivity
     * @param values          Links
     * @param session         Session
     * @param receiver        ResultReceiver
     */

    public MapsUploadThread(CreateVideoActivity ignoredActivity, HashMap<String, String> values, String session, ResultReceiver receiver) {
        super();
        this.values = values;
        this.session = session;
        this.receiver = receiver;
    }

    /**
     * Übermittelt die Orte
     */

    public void run() {
        HttpClient httpclient = new DefaultHttpClient();
        try {

            // Only the values are sent; the keys serve just to walk the map, whose order is
            // unspecified.
            for (String key : values.keySet()) {

                String location = values.get(key);

                // Uri.encode percent-encodes spaces, commas and similar characters, so a value
                // such as "a b,c" stays a single query parameter.
                String encodedLocation = Uri.encode(location);

                String url = String.format("http://www.movieservice.example/set/googlemaps/?s=%s&c=%s", session, encodedLocation);

                HttpGet httpget = new HttpGet(url);
                BasicResponseHandler responseHandler = new BasicResponseHandler();

                Log.d("movieapp", url);
                // The response body is not checked. Only exceptions count as failure, including
                // HTTP status 300 and above reported by BasicResponseHandler.
                httpclient.execute(httpget, responseHandler);
            }

            receiver.send(0, null);
        } catch (Exception ignored) {
            receiver.send(1, null);
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }
}
