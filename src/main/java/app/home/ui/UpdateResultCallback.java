package app.home.ui;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Acts on an update check according to the last type startUpdate started: 0 waits for info.b 11 to
 * offer a restart, 1 restarts while info.a is 3.
 */
public final class UpdateResultCallback extends Lambda implements Function1 {

   public final AppUpdateController controller;

   public UpdateResultCallback(AppUpdateController controller) {
      super(1);
      this.controller = controller;
   }

   @Override
   public Object invoke(Object value) {
      AppUpdateInfo info = (AppUpdateInfo) value;
      // installMode defaults to 0, so before any successful startUpdate the type 0 path is taken.
      int mode = this.controller.installMode;
      if (mode == 0) {
         if (info.installStatus() == 11) {
            this.controller.showRestartSnackbar();
         }
      } else if (mode == 1 && info.updateAvailability() == 3) {
         AppUpdateController.startUpdate(this.controller, info, 1);
      }
      return Unit.INSTANCE;
   }
}
