/*
 * Dialog button handler that asks for the notification permission through the activity's
 * permissionLauncher, whichever button was pressed.
 */
package app.home.ui;

import android.content.DialogInterface;
import android.os.Build;

import com.zalralix.dailywishesgreeings.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionListener implements DialogInterface.OnClickListener {

   public final HomeActivity homeActivity;

   public NotificationPermissionListener(HomeActivity homeActivity) {
      super();
      this.homeActivity = homeActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(homeActivity, "this$0");
      // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on, so on older
      // versions the click does nothing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         homeActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
      }
   }
}
