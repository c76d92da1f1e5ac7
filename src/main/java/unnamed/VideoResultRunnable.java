package unnamed;

import android.content.Intent;

/**
 * Opens the error screen when an error code is set, otherwise the created-video screen.
 */
final class VideoResultRunnable
    implements Runnable
{
    private final ErrorCode error;
    private VideoRenderTask task;

    VideoResultRunnable(VideoRenderTask videorendertask, ErrorCode errorcode)
    {
        task = videorendertask;
        error = errorcode;
    }

    public final void run()
    {
        if(error != null)
        {
            Intent intent = new Intent();
            intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoErrorActivity");
            // FLAG_ACTIVITY_CLEAR_TOP: an existing instance is reused and the activities above it
            // are closed.
            intent.setFlags(0x4000000);
            // The code travels as its ordinal, so reordering the enum constants changes what the
            // receiver reads.
            intent.putExtra("de.zenteza.ERROR", error.ordinal());
            task.payment.startActivity(intent);
            return;
        } else
        {
            Intent intent1 = new Intent();
            intent1.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoCreatedActivity");
            intent1.setFlags(0x4000000);
            task.payment.startActivity(intent1);
            return;
        }
    }
}
