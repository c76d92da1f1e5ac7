/*
 * Dialog button handler that restarts a video download by starting VideoDownloadService with the
 * id of the selected video.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import de.zenteza.bunniesathome.service.VideoDownloadService;
import de.zenteza.bunniesathome.ui.activity.OwnVideosActivity;

public final class RetryDownloadListener
    implements android.content.DialogInterface.OnClickListener
{
    private OwnVideosActivity activity;

    public RetryDownloadListener(OwnVideosActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(activity.getApplicationContext(), VideoDownloadService.class);
        // blankVideo.id is set by VideoItemClickListener just before it shows the retry dialog.
        intent.putExtra("de.zenteza.videoDownloadService.ID", activity.blankVideo.id);
        activity.startService(intent);
    }
}
