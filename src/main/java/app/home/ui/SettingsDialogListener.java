/*
 * Dialog button handler that sends the user to this app's details screen in system settings,
 * whichever button was pressed.
 */
package app.home.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zalralix.dailywishesgreeings.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

   public final HomeActivity homeActivity;

   public SettingsDialogListener(HomeActivity homeActivity) {
      super();
      this.homeActivity = homeActivity;
   }

   // Opens the system settings page of this app.
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(homeActivity, "this$0");
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      // Builds a URI of the form package:<name> from the running app's package name; the settings
      // screen uses it to choose which app to show.
      StringBuilder sb = new StringBuilder("package:");
      sb.append(homeActivity.getPackageName());
      Uri uri = Uri.parse(sb.toString());
      intent.setData(uri);
      homeActivity.startActivity(intent);
   }
}
