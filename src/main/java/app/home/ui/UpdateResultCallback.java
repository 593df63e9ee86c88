package app.home.ui;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Acts on an update check according to the last type startUpdate started: flexible waits for the
 * download to offer a restart, immediate restarts while an update is in progress.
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
      // installMode defaults to flexible (0), so before any successful startUpdate that path is taken.
      int mode = this.controller.installMode;
      if (mode == AppUpdateType.FLEXIBLE) {
         if (info.installStatus() == InstallStatus.DOWNLOADED) {
            this.controller.showRestartSnackbar();
         }
      } else if (mode == AppUpdateType.IMMEDIATE && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
         AppUpdateController.startUpdate(this.controller, info, AppUpdateType.IMMEDIATE);
      }
      return Unit.INSTANCE;
   }
}
