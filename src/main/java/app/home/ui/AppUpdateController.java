package app.home.ui;

import a9.e_2;
import a9.i_2;
import a9.n_2;
import a9.o_2;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.applovin.exoplayer2.a.q0_2;
import com.zalralix.dailywishesgreeings.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.play.core.install.InstallState;

import kd.Unit;
import p8.AppUpdateInfo;
import p8.AppUpdateManager;
import t8.b_2;
import vd.Function1;
import wd.Intrinsics;
import wd.Lambda;

/**
 * Checks for an update on creation, starts it as type 0 or 1, and offers a restart once install
 * state 11 arrives.
 */
public final class AppUpdateController implements b_2 {

    public Activity activity;
    public final int delayMillis;
    public int installMode;
    public AppUpdateManager appUpdateManager;

    public AppUpdateController(Activity parentActivity) {
        super();

        // Passed as the last argument to every update request made by startUpdate.
        this.delayMillis = 500;
        Intrinsics.f(parentActivity, "activity");
        this.activity = parentActivity;
        AppUpdateManager manager = c0.a_2.o((Context) parentActivity);
        Intrinsics.e(manager, "create(parentActivity)");
        this.appUpdateManager = manager;
        o_2 infoTask = manager.b();
        final class UpdateStateCallback extends Lambda implements Function1 {

            UpdateStateCallback() {
                super(1);
            }

            // Picks flexible (0) or immediate (1) update from priority and staleness.
            @Override
            public Object invoke(Object value) {
                AppUpdateInfo info = (AppUpdateInfo) value;
                // Nothing starts unless info.a is 2.
                if (info.a == 2) {
                    int status = info.d;
                    // Status 5 starts type 1 with no day threshold, as long as info.a(1) holds.
                    if (status == 5) {
                        if (info.a(1)) {
                            startUpdate(AppUpdateController.this, info, 1);
                        }
                    } else {
                        Integer minDays;

                        // Lower statuses need more days: 4 needs 5 or 3, 3 needs 30 or 15, 2 needs
                        // 90 or 30, for types 1 and 0. Example: status 3 with info.c of 20 skips
                        // type 1 and starts type 0 if info.a(0) holds.
                        if (status == 4) {
                            minDays = info.c;
                            // A null info.c starts nothing for statuses 2 to 4.
                            if (minDays != null && minDays >= 5 && info.a(1)) {
                                startUpdate(AppUpdateController.this, info, 1);
                            } else if (minDays != null && minDays >= 3 && info.a(0)) {
                                startUpdate(AppUpdateController.this, info, 0);
                            }

                        } else if (status == 3) {
                            minDays = info.c;
                            if (minDays != null && minDays >= 30 && info.a(1)) {
                                startUpdate(AppUpdateController.this, info, 1);
                            } else if (minDays != null && minDays >= 15 && info.a(0)) {
                                startUpdate(AppUpdateController.this, info, 0);
                            }

                        } else if (status == 2) {
                            minDays = info.c;
                            if (minDays != null && minDays >= 90 && info.a(1)) {
                                startUpdate(AppUpdateController.this, info, 1);
                            } else if (minDays != null && minDays >= 30 && info.a(0)) {
                                startUpdate(AppUpdateController.this, info, 0);
                            }

                        } else if (status == 1) {
                            // Status 1 starts type 0 without checking info.c or info.a(0).
                            startUpdate(AppUpdateController.this, info, 0);
                        }

                    }
                }
                return Unit.a;
            }
        }

        UpdateStateCallback callback = new UpdateStateCallback();
        q0_2 successListener = new q0_2(callback);
        n_2 executor = e_2.a;
        infoTask.b.a(new i_2(executor, successListener));
        infoTask.c();
        AppUpdateManager registeredManager = this.appUpdateManager;
        if (registeredManager == null) {
            Intrinsics.k("appUpdateManager");
            throw null;
        } else {
            registeredManager.c(this);
        }
    }

    public static final void startUpdate(AppUpdateController inst, AppUpdateInfo info, int updateType) {
        try {
            AppUpdateManager manager = inst.appUpdateManager;
            if (manager == null) {
                Intrinsics.k("appUpdateManager");
                throw null;
            } else {
                manager.d(info, updateType, inst.activity, inst.delayMillis);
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
    public final void a(Object state) {
        InstallState state2 = (InstallState) state;
        Intrinsics.f(state2, "state");
        // Only state 11 triggers the restart prompt; other states are ignored.
        if (state2.c() == 11) {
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
        int[] styleAttrs = Snackbar.s;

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

        Context context = target.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray styles = context.obtainStyledAttributes(Snackbar.s);
        int buttonStyle = styles.getResourceId(0, -1);
        int textStyle = styles.getResourceId(1, -1);
        styles.recycle();

        int layoutId;
        // The Material layout is used only when the theme defines both attributes; -1 marks a
        // missing one.
        if (buttonStyle != -1 && textStyle != -1) {
            layoutId = R.layout.mtrl_layout_snackbar_include;
        } else {
            layoutId = R.layout.design_layout_snackbar_include;
        }

        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layoutId, target, false);
        Snackbar target2 = new Snackbar(context, target, content, content);
        ((SnackbarContentLayout) target2.c.getChildAt(0)).getMessageView()
                .setText("An update has just been downloaded.");
        target2.e = -2;
        UpdateActionListener restartListener = new UpdateActionListener(this, 1);
        Button actionView = ((SnackbarContentLayout) target2.c.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("RESTART")) {
            target2.r = true;
            actionView.setVisibility(0);
            actionView.setText("RESTART");
            actionView.setOnClickListener(new j8.j_2(target2, restartListener));
        } else {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            target2.r = false;
        }

        ((SnackbarContentLayout) target2.c.getChildAt(0)).getActionView().setTextColor(-1);

        // Queues the snackbar with the snackbar manager.
        SnackbarManager manager = SnackbarManager.b();
        int duration = target2.h();
        BaseTransientBottomBar.c callback = target2.m;
        Object lock = manager.a;
        // Every record field below is read and written while holding manager.a.
        synchronized (lock) {
            if (manager.c(callback)) {
                SnackbarManager.SnackbarRecord current = manager.c;
                current.b = duration;
                // Handler messages tokened with the current record are dropped so an earlier
                // scheduled one cannot run.
                manager.b.removeCallbacksAndMessages(current);
                manager.d(manager.c);
            } else {
                SnackbarManager.SnackbarRecord next = manager.d;
                // A queued record for the same callback is reused with the new duration instead of
                // queuing a second one.
                if (next != null && callback != null && next.a.get() == callback) {
                    manager.d.b = duration;
                } else {
                    manager.d = new SnackbarManager.SnackbarRecord(duration, callback);
                }

                SnackbarManager.SnackbarRecord current = manager.c;
                // The queued record is promoted only when no record is current or
                // manager.a(current, 4) is false.
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    SnackbarManager.SnackbarRecord pending = manager.d;
                    if (pending != null) {
                        manager.c = pending;
                        manager.d = null;
                        SnackbarManager.Callback shown = pending.a.get();
                        // If the reference yields null, nothing is shown and the current slot is
                        // left empty.
                        if (shown != null) {
                            shown.show();
                        } else {
                            manager.c = null;
                        }
                    }
                }
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
