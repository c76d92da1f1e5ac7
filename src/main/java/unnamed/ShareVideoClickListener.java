package unnamed;

import android.content.Intent;
import android.view.View;

import de.zenteza.bunniesathome.ui.activity.OwnVideoDetailsActivity;

public final class ShareVideoClickListener
    implements android.view.View.OnClickListener
{
    private OwnVideoDetailsActivity activity;

    public ShareVideoClickListener(OwnVideoDetailsActivity ownvideodetailsactivity)
    {
        activity = ownvideodetailsactivity;
    }

    public final void onClick(View view)
    {
        // Builds a share intent. Its body is a link made from the video's session, then two text
        // resources, separated by blank lines.
        Intent intent = new Intent("android.intent.action.SEND");
        // The rfc822 type offers the message to mail-capable apps in the chooser.
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.SUBJECT", activity.getText(0x7f07003b));
        intent.putExtra("android.intent.extra.TEXT", (new StringBuilder("http://www.clipstudio.example/play/?s=")).append(OwnVideoDetailsActivity.getVideo(activity).session).append("\n\n").append(activity.getText(0x7f07003c)).append("\n\n").append(activity.getText(0x7f07003d)).toString());
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(0x7f07000a)));
    }
}
