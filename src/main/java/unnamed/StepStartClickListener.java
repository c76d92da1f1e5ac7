/*
 * Start button of a product row. When a network is connected or connecting, it opens the activity
 * for the product's first step and passes the step extras. Without a network it shows dialog 0.
 */
package unnamed;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

final class StepStartClickListener
    implements android.view.View.OnClickListener
{
    private VideoCategoryAdapter adapter;
    /**
     * The product whose steps are started; it is fixed for this listener.
     */
    private final ProductItem video;

    StepStartClickListener(VideoCategoryAdapter adapter, ProductItem video)
    {
        this.adapter = adapter;
        this.video = video;
    }

    public final void onClick(View view)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)adapter.activity.getSystemService("connectivity");
        // All three checks are needed: the manager may be null, there may be no active network,
        // and that network may be down.
        if(connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting())
        {
            Intent intent = new Intent();
            // Constants.getActivityClass maps the first step's "id" argument to the name of the
            // activity class to open.
            intent.setClassName("de.zenteza.bunniesathome", Constants.getActivityClass(video.getStep(0).getArg("id")));
            // The flow starts with an empty configuration bundle at step index 0.
            intent.putExtra("de.zenteza.step.extra.CONFIGURATION", new Bundle());
            intent.putExtra("de.zenteza.step.extra.ACTIVE_STEP", 0);
            // The item path is "categoryId.id", for example "3.7".
            intent.putExtra("de.zenteza.step.extra.ITEM_PATH", String.format("%s.%s", video.getCategoryId(), video.getId()));
            // A free-trial extra on the list activity's intent is passed on with a fixed value.
            if(adapter.activity.getIntent().getStringExtra("de.zenteza.FREETRIAL") != null)
                intent.putExtra("de.zenteza.FREETRIAL", "usefreeitem");
            adapter.activity.startActivity(intent);
            return;
        } else
        {
            // Dialog id 0 is the list activity's dialog shown when there is no network.
            adapter.activity.showDialog(0);
            return;
        }
    }
}
