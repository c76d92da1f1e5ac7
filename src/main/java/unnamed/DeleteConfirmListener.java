package unnamed;

import android.content.DialogInterface;

import de.zenteza.bunniesathome.ui.activity.OwnVideoDetailsActivity;

import java.io.File;

final class DeleteConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    private DeleteVideoClickListener parent;

    DeleteConfirmListener(DeleteVideoClickListener deletevideoclicklistener)
    {
        parent = deletevideoclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The record is deleted first. The in-memory video object still supplies the session
        // needed to locate the file.
        OwnVideoDetailsActivity.getVideoStore(parent.activity).deleteVideo(OwnVideoDetailsActivity.getVideo(parent.activity));
        String s = OwnVideoDetailsActivity.getVideo(parent.activity).session;
        String s1 = String.format(Constants.videoPathPattern, new Object[] {
            s
        });
        File file = new File(s1);
        // The file is deleted only when storage is available. The screen closes whether or not the
        // file was removed.
        if(AppContext.isStorageAvailable() && file.delete())
            Boolean.valueOf(true);
        else
            Boolean.valueOf(false);
        parent.activity.finish();
    }
}
