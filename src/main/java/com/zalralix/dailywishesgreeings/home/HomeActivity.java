/*
 * Builds the home screen. Permission and activity-result launchers are registered at construction.
 * onCreate then sets up the in-app update controller, asks for notification permission and
 * observes home data, whose emissions build the popular carousel through PopularCallback. It also
 * fills a three-column category grid from saved preferences. onResume queries update info and
 * onDestroy stops the carousel timer and unregisters the update listener, and both need onCreate
 * to have run first. A back press shows an interstitial and then an exit dialog.
 */
package com.zalralix.dailywishesgreeings.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsHandler;
import callbacks.AdCallback;
import app.ads2.AdUtils;
import app.ads.AdState;
import base.BaseActivity;
import app.card.listeners.NavigationClickListener;
import app.clicks.ImageClickListener;
import parser.CategoryParser;
import app.home.ui.ActionClickListener;
import app.home.ui.AppUpdateController;
import app.home.ui.ExitClickListener;
import app.home.ui.HomeViewModel;
import app.home.ui.UpdateResultCallback;
import app.ui.click.CategoryAdapter;
import app.ui.click.RateUsClickListener;

import callbacks.PermissionCallback;

import com.applovin.exoplayer2.a.UpdateInfoListener;
import com.applovin.exoplayer2.i.HomeResultCallback;
import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.createCardModel.PopularModel;

import factory.ManagerFactory;

import frames.OptionClickListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class HomeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public int currentIndex;
    /**
     * Indicator dots under the carousel, created by PopularCallback; dotCount is how many of them
     * PageChangeListener walks, and it is four once data arrives.
     */
    public ImageView[] slidingImageDots;
    public int dotCount;
    public AppUpdateManager updateManager;
    /**
     * Created in onCreate; onActivityResult, onResume and onDestroy throw if it is still null.
     */
    public AppUpdateController inAppUpdate;
    /** The current popular items in date order, shown by the carousel's HomeFragment. */
    public List<PopularModel> popularList = new ArrayList<>();
    public final PageChangeListener pageChangeListener = new PageChangeListener(this);
    /** The carousel's auto-advance, set by PopularCallback. */
    public Timer timer;
    public final ActivityResultLauncher<String> permissionLauncher;

    public HomeActivity() {
        // Result launchers must be registered before the activity is started, so both are created
        // in the constructor; the permission result goes to PermissionCallback.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallback(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        permissionLauncher = launcher;
        // This launcher is registered here but not kept in a field; its results go to
        // HomeResultCallback.
        ActivityResultLauncher<?> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomeResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026)\n            }\n        }");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUpdateController appUpdateController = this.inAppUpdate;
        if (appUpdateController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inAppUpdate");
            throw null;
        }
        // Only results carrying the update controller's request code are handled; any result code
        // other than RESULT_OK, such as RESULT_CANCELED, is logged as a failed update flow.
        if (requestCode == appUpdateController.requestCode) {
            // The update flow succeeded and nothing more is needed.
            if (resultCode == RESULT_OK) {
                return;
            }
            Log.e("ERROR", "Update flow failed! Result code: " + resultCode);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.acitivity_home);
        // The manager from ManagerFactory is stored here, while the controller built next holds
        // its own appUpdateManager, which onResume and onDestroy use.
        updateManager = ManagerFactory.createUpdateManager(this);
        this.inAppUpdate = new AppUpdateController(this);
        // The prompt is launched only on API 33 and above, where POST_NOTIFICATIONS is a runtime
        // permission.
        if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        // Each value the view model's home data emits while this activity is at least started is
        // delivered on the main thread through CallbackObserver to PopularCallback, which builds
        // the carousel.
        new ViewModelProvider(this).get(HomeViewModel.class).getHomeData().observe(this, new CallbackObserver(new PopularCallback(this)));
        ((ImageView) findViewById(R.id.fameimg)).setOnClickListener(new ImageClickListener(this, 2));
        ((ImageView) findViewById(R.id.fameimg1)).setOnClickListener(new app.home.ui.NavigationClickListener(this, 0));
        ((ImageView) findViewById(R.id.createcards)).setOnClickListener(new frames.ActionClickListener(this, 1));
        // Categories come from the string stored under the default preferences key "data", with an
        // empty string passed when that key is absent.
        ArrayList categories = CategoryParser.parseCategories(PreferenceManager.getDefaultSharedPreferences(this).getString("data", ""));
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        // Clearing first means the adapter holds exactly the parsed categories, in parse order.
        categoryAdapter.items.clear();
        categoryAdapter.items.addAll(categories);
        // Three columns per row in the category grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        ((RecyclerView) findViewById(R.id.rv_cat)).setLayoutManager(gridLayoutManager);
        ((RecyclerView) findViewById(R.id.rv_cat)).setAdapter(categoryAdapter);
        // The header gets a fixed blue, and the navigation icon's click is handled by the activity
        // itself.
        headerView.setBackgroundColor(Color.parseColor("#2768FF"));
        ((ImageView) findViewById(R.id.navigationBar)).setOnClickListener(this);
        AdUtils.loadBannerAd(this, (ViewGroup) findViewById(R.id.gif_addid));
        ((Button) findViewById(R.id.viewall)).setOnClickListener(new OptionClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further carousel ticks from being posted after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        AppUpdateController appUpdateController = this.inAppUpdate;
        // The controller is unregistered as an update listener so it does not outlive the
        // activity; a null controller or manager throws instead of returning quietly.
        if (appUpdateController != null) {
            AppUpdateManager appUpdateManager = appUpdateController.appUpdateManager;
            if (appUpdateManager != null) {
                appUpdateManager.unregisterListener(appUpdateController);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("inAppUpdate");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUpdateController appUpdateController = this.inAppUpdate;
        if (appUpdateController != null) {
            AppUpdateManager appUpdateManager = appUpdateController.appUpdateManager;
            if (appUpdateManager != null) {
                // Update info is requested on every resume; the success listener runs on the main
                // thread and hands the info to UpdateResultCallback for the controller.
                Task<AppUpdateInfo> updateTask = appUpdateManager.getAppUpdateInfo();
                UpdateResultCallback updateResultCallback = new UpdateResultCallback(appUpdateController);
                UpdateInfoListener listener = new UpdateInfoListener(updateResultCallback);
                Executor executor = TaskExecutors.MAIN_THREAD;
                // registers the listener on the main thread and notifies it if the task is already done
                updateTask.addOnSuccessListener(executor, listener);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("inAppUpdate");
        throw null;
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity directly; the
        // interstitial runs first, and the exit dialog opens after it finishes whether or not an
        // ad was shown.
        AdUtils.showInterstitialAd(this, new AdCallback() {
            @Override
            public final void onAdFinished(String which, boolean adShown) {
                Intrinsics.checkNotNullParameter(which, "which");
                HomeActivity homeActivity = HomeActivity.this;
                int defaultValue = HomeActivity.DEFAULT_VALUE;
                homeActivity.getClass();
                // The dialog uses DialogTheme and is built fresh on each back press.
                Dialog dialog = new Dialog(homeActivity, R.style.DialogTheme);
                // The title feature must be dropped before setContentView, or the dialog throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit_dialog);
                AdState adState = AdsHandler.adState;
                ViewGroup smNativeAdContainer = (ViewGroup) dialog.findViewById(R.id.smNativeAdContainer);
                Intrinsics.checkNotNullExpressionValue(smNativeAdContainer, "dialog.findViewById(R.id.smNativeAdContainer)");
                // The dialog's native ad container is filled with a banner from AdsHandler.
                AdsHandler.showBanner(homeActivity, smNativeAdContainer);
                // Cancel gets a listener bound to the dialog itself, while Yes, rate us and more
                // get listeners bound to the activity.
                dialog.findViewById(R.id.canBtn).setOnClickListener(new NavigationClickListener(dialog, 1));
                dialog.findViewById(R.id.yesBtn).setOnClickListener(new ExitClickListener(homeActivity, 0));
                dialog.findViewById(R.id.rate_us).setOnClickListener(new RateUsClickListener(homeActivity, 2));
                dialog.findViewById(R.id.more).setOnClickListener(new ActionClickListener(homeActivity, 0));
                dialog.show();
            }
        });
    }
}
