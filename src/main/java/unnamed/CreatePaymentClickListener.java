/*
 * Opens the in-app payment screen for the video being created and passes it the item path and the
 * output path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.zenteza.bunniesathome.ui.activity.NetmInAppPayment;
import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;

public final class CreatePaymentClickListener
    implements android.view.View.OnClickListener
{
    private CreateVideoActivity activity;

    public CreatePaymentClickListener(CreateVideoActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, NetmInAppPayment.class);
        // The item path joins category id and item id with a dot, so category 3 and item 7 give
        // "3.7".
        intent.putExtra("de.zenteza.step.extra.ITEM_PATH", String.format("%s.%s", new Object[] {
            activity.getVideoItem().getCategoryId(), activity.getVideoItem().getId()
        }));
        // The output path goes under the session-id key, so the payment screen receives it as its
        // session identifier.
        intent.putExtra("de.zenteza.SESSIONID", CreateVideoActivity.getOutputPath(activity));
        activity.startActivity(intent);
    }
}
