/*
 * Share button on the video details screen. It builds an email-style message with the video's play
 * link and two text lines, and lets the user pick an app from a chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.OwnVideoDetailsActivity;

public final class ShareVideoClickListener
    implements android.view.View.OnClickListener
{
    private OwnVideoDetailsActivity activity;

    public ShareVideoClickListener(OwnVideoDetailsActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent("android.intent.action.SEND");
        // The message/rfc822 type limits the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.SUBJECT", activity.getText(R.string.share_subject));
        // The body is the play link for the session, followed by the two share lines, each
        // separated by a blank line.
        intent.putExtra("android.intent.extra.TEXT", "http://www.clipstudio.example/play/?s=" + OwnVideoDetailsActivity.getVideo(activity).session + "\n\n" + activity.getText(R.string.share_line_1) + "\n\n" + activity.getText(R.string.share_line_2));
        // The chooser always appears with its own title, even if one app is set as default.
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_chooser_title)));
    }
}
