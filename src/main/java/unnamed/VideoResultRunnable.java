/*
 * Runs on the UI thread after rendering. With an error code it opens the error screen and passes
 * the code's ordinal. Without one it opens the video-created screen. Both screens open with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package unnamed;

import android.content.Intent;

final class VideoResultRunnable
    implements Runnable
{
    /**
     * A null value means success.
     */
    private final ErrorCode error;
    /**
     * Gives access to the payment activity used to start the next screen.
     */
    private VideoRenderTask task;

    VideoResultRunnable(VideoRenderTask task, ErrorCode error)
    {
        this.task = task;
        this.error = error;
    }

    public final void run()
    {
        if(error != null)
        {
            Intent intent = new Intent();
            intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoErrorActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The error is sent as its ordinal, so reordering ErrorCode's constants would change
            // which error the receiving screen reads.
            intent.putExtra("de.zenteza.ERROR", error.ordinal());
            task.payment.startActivity(intent);
            return;
        } else
        {
            Intent intent = new Intent();
            // The success screen gets no extras.
            intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoCreatedActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            task.payment.startActivity(intent);
            return;
        }
    }
}
