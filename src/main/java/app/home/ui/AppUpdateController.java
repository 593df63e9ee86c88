/*
 * Drives in-app updates through the Play Core AppUpdateManager for one activity. The constructor
 * obtains the manager and asks it for update info. On the main thread, a callback then picks an
 * update type from the reported priority and staleness, and the constructor registers this object
 * for install-state changes. startUpdate launches the update flow with request code 500 and
 * records the chosen type in installMode, which UpdateResultCallback reads later. When the install
 * state reaches DOWNLOADED, showRestartSnackbar looks for a host view above the home_activity view
 * and shows a snackbar with a RESTART action.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import factory.ManagerFactory;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Checks for an update on creation, starts it as flexible or immediate, and offers a restart once
 * the update is downloaded.
 */
public final class AppUpdateController implements InstallStateUpdatedListener {

    /**
     * Used both as the host of the update flow in startUpdate and as the source of the
     * home_activity view in showRestartSnackbar.
     */
    public Activity activity;
    /**
     * The result of the update flow comes back to the activity under this request code.
     */
    public final int requestCode;
    /**
     * Starts at 0, which equals AppUpdateType.FLEXIBLE, and changes only after
     * startUpdateFlowForResult returns without throwing.
     */
    public int installMode;
    /**
     * Set once in the constructor; the null checks in the constructor and startUpdate guard
     * against use before that assignment.
     */
    public AppUpdateManager appUpdateManager;

    public AppUpdateController(Activity parentActivity) {
        super();

        this.requestCode = 500;
        Intrinsics.checkNotNullParameter(parentActivity, "activity");
        this.activity = parentActivity;
        AppUpdateManager manager = ManagerFactory.createUpdateManager((Context) parentActivity);
        Intrinsics.checkNotNullExpressionValue(manager, "create(parentActivity)");
        this.appUpdateManager = manager;
        // The info request is asynchronous, so the callback below runs when the task succeeds, not
        // inline here.
        Task<AppUpdateInfo> infoTask = manager.getAppUpdateInfo();
        // Receives the AppUpdateInfo when the task succeeds; each branch calls startUpdate at most
        // once, so one check starts at most one update flow.
        final class UpdateStateCallback extends Lambda implements Function1 {

            UpdateStateCallback() {
                super(1);
            }

            // Picks a flexible or immediate update from priority and staleness.
            @Override
            public Object invoke(Object value) {
                AppUpdateInfo info = (AppUpdateInfo) value;
                // Nothing starts unless an update is available.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Priority 0, or any value not handled below, matches no branch and starts
                    // nothing.
                    int priority = info.updatePriority();
                    // Priority 5 starts an immediate update with no day threshold, as long as one is allowed.
                    if (priority == 5) {
                        if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(AppUpdateController.this, info, AppUpdateType.IMMEDIATE);
                        }
                    } else {
                        Integer stalenessDays;

                        // Lower priorities need more days: 4 needs 5 or 3, 3 needs 30 or 15, 2 needs
                        // 90 or 30, for immediate and flexible. Example: priority 3 with 20 stale
                        // days skips immediate and starts flexible if it is allowed.
                        if (priority == 4) {
                            stalenessDays = info.clientVersionStalenessDays();
                            // Unknown staleness starts nothing for priorities 2 to 4.
                            if (stalenessDays != null && stalenessDays >= 5 && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                startUpdate(AppUpdateController.this, info, AppUpdateType.IMMEDIATE);
                            } else if (stalenessDays != null && stalenessDays >= 3 && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                startUpdate(AppUpdateController.this, info, AppUpdateType.FLEXIBLE);
                            }

                        } else if (priority == 3) {
                            stalenessDays = info.clientVersionStalenessDays();
                            if (stalenessDays != null && stalenessDays >= 30 && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                startUpdate(AppUpdateController.this, info, AppUpdateType.IMMEDIATE);
                            } else if (stalenessDays != null && stalenessDays >= 15 && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                startUpdate(AppUpdateController.this, info, AppUpdateType.FLEXIBLE);
                            }

                        } else if (priority == 2) {
                            stalenessDays = info.clientVersionStalenessDays();
                            if (stalenessDays != null && stalenessDays >= 90 && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                startUpdate(AppUpdateController.this, info, AppUpdateType.IMMEDIATE);
                            } else if (stalenessDays != null && stalenessDays >= 30 && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                startUpdate(AppUpdateController.this, info, AppUpdateType.FLEXIBLE);
                            }

                        } else if (priority == 1) {
                            // Priority 1 starts a flexible update without checking staleness or whether it is allowed.
                            startUpdate(AppUpdateController.this, info, AppUpdateType.FLEXIBLE);
                        }

                    }
                }
                // Returns Unit to satisfy the Kotlin Function1 contract.
                return Unit.INSTANCE;
            }
        }

        UpdateStateCallback callback = new UpdateStateCallback();
        // Wraps the Function1 so it can be added as the task's success listener; a failed info
        // request has no listener here and starts nothing.
        UpdateInfoListener successListener = new UpdateInfoListener(callback);
        // MAIN_THREAD makes the callback, and so startUpdate, run on the UI thread of the activity
        // that hosts the flow.
        Executor executor = TaskExecutors.MAIN_THREAD;
        infoTask.addOnSuccessListener(executor, successListener);
        AppUpdateManager registeredManager = this.appUpdateManager;
        if (registeredManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        } else {
            // Registering makes onStateUpdate receive install-state changes, which the DOWNLOADED
            // prompt for a flexible update relies on.
            registeredManager.registerListener(this);
        }
    }

    /**
     * Static so that both the local callback and UpdateResultCallback can call it with an explicit
     * controller. Example: priority 4 with 6 stale days and immediate allowed calls it with
     * IMMEDIATE, so installMode becomes 1 once the flow starts.
     */
    public static final void startUpdate(AppUpdateController inst, AppUpdateInfo info, int updateType) {
        try {
            AppUpdateManager manager = inst.appUpdateManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            } else {
                // If startUpdateFlowForResult throws, installMode is not reached and keeps its
                // previous value.
                manager.startUpdateFlowForResult(info, updateType, inst.activity, inst.requestCode);
                inst.installMode = updateType;
            }
        } catch (Throwable thrown) {
            // Any exception, checked or not, leaves through rethrow unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only a downloaded update triggers the restart prompt; other states are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            this.showRestartSnackbar();
        }
    }

    public final void showRestartSnackbar() {
        Activity owner = this.activity;
        int rootId = R.id.home_activity;
        // If the activity has no home_activity view, findViewById gives null: the loop body
        // inspects nothing, the loop ends after one pass, and the IllegalArgumentException below
        // is thrown.
        View findViewById = owner.findViewById(rootId);

        // Finds a CoordinatorLayout or the content frame to host the snackbar.
        View parent = findViewById;
        ViewGroup target = null;
        // A CoordinatorLayout ends the walk at once, and so does the content FrameLayout. Any
        // other FrameLayout is kept as a fallback, which higher FrameLayouts replace. Example: a
        // view inside a FrameLayout that sits inside android.R.id.content ends with the content
        // frame as target.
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

        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is pressed,
        // so the prompt does not time out.
        Snackbar.make(target, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", new UpdateActionListener(this, 1))
                .setActionTextColor(Color.WHITE)
                .show();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the throw as the inferred type T, so no
        // throws clause is needed; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
