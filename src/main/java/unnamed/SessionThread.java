/*
 * Background thread that requests a new session from the server with a single GET carrying the
 * payload, and passes the reply body on as the session id. Code 0 with a "session" bundle means
 * success; code 1 with the exception text under "msg" means failure.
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
 * Diese Klasse wird verwendet, um die Session mit einem Http-Aufruf auf dem Core-Server zu setzen.
 *
 */

public final class SessionThread extends Thread {
    /**
     * Starts empty but is always replaced by the constructor argument.
     */
    private String payload = "";
    private ResultReceiver receiver;

    /**
     * CTOR, Erzeugt ein SessionThread
     *
     * @param ignoredActivity CreateVideoActivity
     * @param payload         der Identifier
     * @param receiver        ResultReceiver
     */

    public SessionThread(CreateVideoActivity ignoredActivity, String payload, ResultReceiver receiver) {
        super();

        this.payload = payload;
        this.receiver = receiver;
    }

    /**
     * Startet die Session
     */

    public final void run() {
        HttpClient httpclient = new DefaultHttpClient();
        String url = String.format("http://www.movieservice.example/set/s/mobile/?p=%s", this.payload);
        HttpGet httpget = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        try {
            // BasicResponseHandler throws for HTTP status 300 and above, so an error status ends
            // up in the catch.
            String strResponse = httpclient.execute(httpget, responseHandler);
            // A body of "0" or an empty body is refused; any other text, for example "a1b2",
            // becomes the session id.
            if (strResponse.equals("0") || strResponse.equals("")) {
                throw new Exception("Set session failed! Server returned statuscode 0.");
            }
            Bundle bundle = new Bundle();
            bundle.putString("session", strResponse);
            receiver.send(0, bundle);
        } catch (Exception ex) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", ex.toString());
            receiver.send(1, bundle);
        } finally {
            // Runs on both paths, after the receiver has been notified, and releases the client's
            // connections.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
