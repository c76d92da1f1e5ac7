/*
 * Background task that follows a payment. It calls a render URL and then a result URL to get the
 * rendered video's download address. On success it saves the address and starts
 * VideoDownloadService. On failure it deletes the video record and posts VideoResultRunnable to
 * open the error screen.
 */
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

public final class VideoRenderTask extends AsyncTask
{
    /**
     * Package-private so that VideoResultRunnable can start activities from the payment screen.
     */
    NetmInAppPayment payment;

    private VideoRenderTask(NetmInAppPayment netmInAppPayment)
    {
        payment = netmInAppPayment;
    }

    /**
     * The byte argument is ignored; this only calls the private constructor.
     */
    public VideoRenderTask(NetmInAppPayment netmInAppPayment, byte ignored)
    {
        this(netmInAppPayment);
    }

    // The first URL starts the rendering and must answer with an empty body;
    // the second URL answers with the download URL of the rendered video.
    private static String fetchVideoUrl(String... urls)
    {
        String videoUrl = null;
        // Any number of URLs other than exactly two returns null without a request.
        if(urls.length == 2)
        {
            Log.i("clipstudio", "started VideoDownloaderTask");
            HttpGet renderRequest = new HttpGet(urls[0]);
            BasicResponseHandler responsehandler = new BasicResponseHandler();
            try
            {
                HttpClient httpClient = new DefaultHttpClient();
                Log.d("clipstudio", "VideoDownloadService: Start videorender");
                // A non-empty render answer is treated as a failure.
                if(!"".equals(httpClient.execute(renderRequest, responsehandler)))
                    throw new Exception("rendermovie didnt return empty string.");
                HttpGet resultRequest = new HttpGet(urls[1]);
                BasicResponseHandler resultHandler = new BasicResponseHandler();
                // The answer is trimmed, so whitespace alone counts as empty.
                videoUrl = new DefaultHttpClient().execute(resultRequest, resultHandler).trim();
                // An empty answer or the text "no url found" means no video address was returned.
                if("".equals(videoUrl) || "no url found".equals(videoUrl))
                    throw new Exception("VideoDownloadService: No url for in response");
            }
            catch(Exception exception)
            {
                // Any failure, whether network, HTTP status or wrong content, produces null, which
                // onPostExecute treats as an error.
                videoUrl = null;
            }
        }
        return videoUrl;
    }

    protected final Object doInBackground(Object params[])
    {
        // The task's parameters are used as the render URL and the result URL, in that order.
        return fetchVideoUrl((String[])params);
    }

    protected final void onPostExecute(Object result)
    {
        String videoUrl = (String)result;
        boolean success = true;
        // Null, empty or unparseable results all count as failure.
        if(videoUrl == null || videoUrl.length() == 0 || Uri.parse(videoUrl) == null)
            success = false;
        if(success)
        {
            // The address is saved in the store before the download starts; the download service
            // receives only the video id.
            NetmInAppPayment.getVideo(payment).url = videoUrl;
            NetmInAppPayment.getVideoStore(payment).updateVideo(NetmInAppPayment.getVideo(payment));
            Intent intent = new Intent(payment.getApplicationContext(), VideoDownloadService.class);
            intent.putExtra("de.zenteza.videoDownloadService.ID", NetmInAppPayment.getVideo(payment).id);
            payment.startService(intent);
            return;
        }
        // On failure the record is removed, so the failed video does not stay in the own-videos
        // list.
        ErrorCode errorcode = ErrorCode.ERROR_SERVER_PROBLEM;
        NetmInAppPayment.getVideoStore(payment).deleteVideo(NetmInAppPayment.getVideo(payment));
        payment.runOnUiThread(new VideoResultRunnable(this, errorcode));
    }
}
