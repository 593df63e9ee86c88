package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.applovin.exoplayer2.a.UpdateInfoListener;
import com.zalralix.dailywishesgreeings.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import factory.ManagerFactory;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Checks for an update on creation, starts it as type 0 or 1, and offers a restart once install
 * state 11 arrives.
 */
public final class AppUpdateController implements InstallStateUpdatedListener {

    public Activity activity;
    public final int delayMillis;
    public int installMode;
    public AppUpdateManager appUpdateManager;

    public AppUpdateController(Activity parentActivity) {
        super();

        // Passed as the last argument to every update request made by startUpdate.
        this.delayMillis = 500;
        Intrinsics.checkNotNullParameter(parentActivity, "activity");
        this.activity = parentActivity;
        AppUpdateManager manager = ManagerFactory.createUpdateManager((Context) parentActivity);
        Intrinsics.checkNotNullExpressionValue(manager, "create(parentActivity)");
        this.appUpdateManager = manager;
        Task<AppUpdateInfo> infoTask = manager.getAppUpdateInfo();
        final class UpdateStateCallback extends Lambda implements Function1 {

            UpdateStateCallback() {
                super(1);
            }

            // Picks flexible (0) or immediate (1) update from priority and staleness.
            @Override
            public Object invoke(Object value) {
                AppUpdateInfo info = (AppUpdateInfo) value;
                // Nothing starts unless info.a is 2.
                if (info.updateAvailability() == 2) {
                    int status = info.updatePriority();
                    // Status 5 starts type 1 with no day threshold, as long as info.a(1) holds.
                    if (status == 5) {
                        if (info.isUpdateTypeAllowed(1)) {
                            startUpdate(AppUpdateController.this, info, 1);
                        }
                    } else {
                        Integer minDays;

                        // Lower statuses need more days: 4 needs 5 or 3, 3 needs 30 or 15, 2 needs
                        // 90 or 30, for types 1 and 0. Example: status 3 with info.c of 20 skips
                        // type 1 and starts type 0 if info.a(0) holds.
                        if (status == 4) {
                            minDays = info.clientVersionStalenessDays();
                            // A null info.c starts nothing for statuses 2 to 4.
                            if (minDays != null && minDays >= 5 && info.isUpdateTypeAllowed(1)) {
                                startUpdate(AppUpdateController.this, info, 1);
                            } else if (minDays != null && minDays >= 3 && info.isUpdateTypeAllowed(0)) {
                                startUpdate(AppUpdateController.this, info, 0);
                            }

                        } else if (status == 3) {
                            minDays = info.clientVersionStalenessDays();
                            if (minDays != null && minDays >= 30 && info.isUpdateTypeAllowed(1)) {
                                startUpdate(AppUpdateController.this, info, 1);
                            } else if (minDays != null && minDays >= 15 && info.isUpdateTypeAllowed(0)) {
                                startUpdate(AppUpdateController.this, info, 0);
                            }

                        } else if (status == 2) {
                            minDays = info.clientVersionStalenessDays();
                            if (minDays != null && minDays >= 90 && info.isUpdateTypeAllowed(1)) {
                                startUpdate(AppUpdateController.this, info, 1);
                            } else if (minDays != null && minDays >= 30 && info.isUpdateTypeAllowed(0)) {
                                startUpdate(AppUpdateController.this, info, 0);
                            }

                        } else if (status == 1) {
                            // Status 1 starts type 0 without checking info.c or info.a(0).
                            startUpdate(AppUpdateController.this, info, 0);
                        }

                    }
                }
                return Unit.INSTANCE;
            }
        }

        UpdateStateCallback callback = new UpdateStateCallback();
        UpdateInfoListener successListener = new UpdateInfoListener(callback);
        Executor executor = TaskExecutors.MAIN_THREAD;
        infoTask.addOnSuccessListener(executor, successListener);
        AppUpdateManager registeredManager = this.appUpdateManager;
        if (registeredManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        } else {
            registeredManager.registerListener(this);
        }
    }

    public static final void startUpdate(AppUpdateController inst, AppUpdateInfo info, int updateType) {
        try {
            AppUpdateManager manager = inst.appUpdateManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            } else {
                manager.startUpdateFlowForResult(info, updateType, inst.activity, inst.delayMillis);
                // installMode changes only after the request returns without throwing;
                // UpdateResultCallback reads it to choose its path.
                inst.installMode = updateType;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        InstallState state2 = (InstallState) state;
        Intrinsics.checkNotNullParameter(state2, "state");
        // Only state 11 triggers the restart prompt; other states are ignored.
        if (state2.installStatus() == 11) {
            this.showRestartSnackbar();
        }
    }

    /**
     * Builds and queues a snackbar on the home_activity view with a RESTART action.
     */
    public final void showRestartSnackbar() {
        Activity owner = this.activity;
        int rootId = R.id.home_activity;
        // If home_activity is absent this is null, the walk finds no host, and the
        // IllegalArgumentException below is thrown.
        View findViewById = owner.findViewById(rootId);

        // Finds a CoordinatorLayout or the content frame to host the snackbar.
        View parent = findViewById;
        ViewGroup target = null;
        do {
            if (parent instanceof CoordinatorLayout) {
                target = (ViewGroup) parent;
                break;
            }

            if (parent instanceof FrameLayout) {
                if (parent.getId() == android.R.id.content) {
                    target = (ViewGroup) parent;
                    break;
                }

                // Other FrameLayouts are kept only as fallbacks; the walk goes on upward, so the
                // outermost one wins unless a CoordinatorLayout or the content frame is found.
                target = (ViewGroup) parent;
            }

            if (parent != null) {
                ViewParent parentVal = parent.getParent();
                if (parentVal instanceof View) {
                    parent = (View) parentVal;
                } else {
                    parent = null;
                }
            }
        } while (parent != null);

        if (target == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Snackbar.make(target, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", new UpdateActionListener(this, 1))
                .setActionTextColor(-1)
                .show();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
