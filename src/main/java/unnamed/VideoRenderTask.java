package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import de.zenteza.bunniesathome.service.VideoDownloadService;
import de.zenteza.bunniesathome.ui.activity.NetmInAppPayment;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Fetches the rendered video's URL off the UI thread. On success it stores the URL and starts the
 * download service; otherwise it deletes the video record and shows the error screen.
 */
public final class VideoRenderTask extends AsyncTask
{
    NetmInAppPayment payment;

    private VideoRenderTask(NetmInAppPayment netmInAppPayment)
    {
        payment = netmInAppPayment;
    }

    /**
     * The byte argument is ignored.
     */
    public VideoRenderTask(NetmInAppPayment netmInAppPayment, byte byte0)
    {
        this(netmInAppPayment);
    }

    // The first URL starts the rendering and must answer with an empty body;
    // the second URL answers with the download URL of the rendered video.
    private static String fetchVideoUrl(String... as)
    {
        String s2 = null;
        // Any other argument count skips both requests and returns null.
        if(as.length == 2)
        {
            Log.i("clipstudio", "started VideoDownloaderTask");
            String s1 = as[0];
            HttpGet httpget = new HttpGet(s1);
            BasicResponseHandler responsehandler = new BasicResponseHandler();
            try
            {
                HttpClient defaulthttpclient = new DefaultHttpClient();
                Log.d("clipstudio", "VideoDownloadService: Start videorender");
                // A non-empty answer counts as failure, and the second URL is then never
                // requested.
                if(!"".equals(defaulthttpclient.execute(httpget, responsehandler)))
                    throw new Exception("rendermovie didnt return empty string.");
                String s4 = as[1];
                HttpGet httpget1 = new HttpGet(s4);
                BasicResponseHandler responsehandler1 = new BasicResponseHandler();
                s2 = new DefaultHttpClient().execute(httpget1, responsehandler1).trim();
                // A blank answer or "no url found" after trimming also counts as failure.
                if("".equals(s2) || "no url found".equals(s2))
                    throw new Exception("VideoDownloadService: No url for in response");
            }
            catch(Exception exception)
            {
                // Every failure, including network and HTTP errors, becomes null, which sends
                // onPostExecute down the error path.
                s2 = null;
            }
        }
        return s2;
    }

    /**
     * Expects exactly two String arguments: the render URL, then the result URL.
     */
    protected final Object doInBackground(Object aobj[])
    {
        return fetchVideoUrl((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        String s = (String)obj;
        boolean flag = true;
        // Runs on the UI thread. A null or empty result counts as failure.
        if(s == null || s.length() == 0 || Uri.parse(s) == null)
            flag = false;
        if(flag)
        {
            // The URL is saved to the store first because the service intent carries only the
            // video id.
            NetmInAppPayment.getVideo(payment).url = s;
            NetmInAppPayment.getVideoStore(payment).updateVideo(NetmInAppPayment.getVideo(payment));
            Intent intent = new Intent(payment.getApplicationContext(), VideoDownloadService.class);
            intent.putExtra("de.zenteza.videoDownloadService.ID", NetmInAppPayment.getVideo(payment).id);
            payment.startService(intent);
            return;
        }
        ErrorCode errorcode = ErrorCode.ERROR_SERVER_PROBLEM;
        // On failure the video record is removed before the error screen opens.
        NetmInAppPayment.getVideoStore(payment).deleteVideo(NetmInAppPayment.getVideo(payment));
        payment.runOnUiThread(new VideoResultRunnable(this, errorcode));
    }
}
