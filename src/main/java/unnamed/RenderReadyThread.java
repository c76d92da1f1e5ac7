/*
 * Background thread that asks the server whether the session is ready for rendering. It uses the
 * session id that SessionResultReceiver stored as the activity's output path. A reply of exactly
 * "1" sends code 0 to the receiver; anything else sends code 1 with the exception text under
 * "msg".
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Diese Klasse sorgt dafür das die Verarbeitung der Serverseitig korrekt gestartet wird
 *
 */

public final class RenderReadyThread extends Thread {
    private CreateVideoActivity activity;
    private ResultReceiver receiver;

    /**
     * CTOR, Erzeugt eine neue Instanz
     *
     * @param activity CreateVideoActivity
     * @param receiver ResultReceiver
     */

    public RenderReadyThread(CreateVideoActivity activity, ResultReceiver receiver) {
        super();
        this.activity = activity;
        this.receiver = receiver;
    }

    /**
     * Startet die Verarbeitung im Core
     */

    public final void run() {
        HttpClient httpclient = new DefaultHttpClient();
        // The output path is read when run starts, so it must already hold the session id by then.
        String url = String.format("http://www.movieservice.example/set/isSet/?s=%s", CreateVideoActivity.getOutputPath(activity));
        HttpGet httpget = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        try {
            // BasicResponseHandler throws on HTTP status 300 and above, and that case is handled
            // the same as a wrong reply.
            String strResponse = httpclient.execute(httpget, responseHandler);

            if (!strResponse.equals("1")) {
                throw new Exception("ready for render requst failed");
            }
            receiver.send(0, null);
        } catch (Exception ex) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", ex.toString());
            // Unlike the upload threads, this thread adds a message bundle to the failure it
            // reports.
            receiver.send(1, bundle);
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }
}
