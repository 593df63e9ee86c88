// Stand-in for the maker's ad library class com.sm.newadlib.networks.AppOpenManager (not served):
// it loads an AdMob app-open ad (unit R.string.admob_open_ad_id of the app, through the AdMob
// stand-in) and shows it when the app comes back to the foreground; after the ad is dismissed it
// loads the next one through the app's ads.AppOpenAdCallback.
package com.sm.newadlib.networks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AppOpenAdCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public boolean isShowingAd;
    public AppOpenAd appOpenAd;

    private final Context context;
    private int startedActivities;

    public AppOpenManager(Context context) {
        this.context = context.getApplicationContext();
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(this);
        }
        fetchAd();
    }

    public void fetchAd() {
        if (appOpenAd != null) return;
        int unit = context.getResources().getIdentifier("admob_open_ad_id", "string", context.getPackageName());
        AppOpenAd.load(context, unit == 0 ? "" : context.getString(unit), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    /** The first activity started while none was: the app came to the foreground. */
    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ > 0 || appOpenAd == null || isShowingAd) return;
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
