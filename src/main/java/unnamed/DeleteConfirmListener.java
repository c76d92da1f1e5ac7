/*
 * Positive-button handler of the delete confirmation. It removes the video's record from the
 * store, tries to delete the video file, and then closes the details screen.
 */
package unnamed;

import android.content.DialogInterface;

import de.zenteza.bunniesathome.ui.activity.OwnVideoDetailsActivity;

import java.io.File;

final class DeleteConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    private DeleteVideoClickListener parent;

    DeleteConfirmListener(DeleteVideoClickListener parent)
    {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // The record is removed first. The session is still read afterwards from the activity's
        // in-memory video.
        OwnVideoDetailsActivity.getVideoStore(parent.activity).deleteVideo(OwnVideoDetailsActivity.getVideo(parent.activity));
        String session = OwnVideoDetailsActivity.getVideo(parent.activity).session;
        // The file path comes from Constants.videoPathPattern, with the session filled in.
        String path = String.format(Constants.videoPathPattern, session);
        File file = new File(path);
        // The file is deleted only when storage is available. Whether the delete succeeds does not
        // change what happens next.
        if(AppContext.isStorageAvailable() && file.delete())
            Boolean.valueOf(true);
        else
            Boolean.valueOf(false);
        // The details screen is finished in every case.
        parent.activity.finish();
    }
}
