/*
 * Opens the store listing for an in-house ad's package when its view is clicked, then records the
 * click. Any failure along the way is shown to the user as a short toast.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.sm.newadlib.model.Inhousead;

public final class InhouseClickListener implements View.OnClickListener {

    public InhouseClickListener(Inhousead inhousead, Context context, InhouseAds inhouseAds) {
        inHouseAd = inhousead;
        this.context = context;
        owner = inhouseAds;
    }

    public final Inhousead inHouseAd;
    public final Context context;
    public final InhouseAds owner;

    @Override
    public void onClick(View v) {

        try {
            // Uses the market scheme. If no installed app handles it, startActivity throws and the
            // catch shows the exception message.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + inHouseAd.getPkg()));

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setFlags overwrites the flags with NEW_TASK alone. This flag is required when
            // context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
            // Tracked only after startActivity returns, so a launch that throws is not counted.
            InhouseAds.trackClick(context, inHouseAd);

        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
