package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalralix.dailywishesgreeings.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;

import app.card.listeners.NavigationClickListener;
import c9.AdLogger;
import h1.PreferenceHelper;
import app.ads.AdDismissListener;
import app.ads.AdShowCallback;
import app.ads.AdsHandler;
import app.ads.LoadedAd;
import oc.AdCallback;
import ads.NetworkClassifier;
import ads.PlacementConfig;
import x8.RewardedAdLoader;

/**
 * Static helpers for ads, images and navigation. Both flags start false and are set by
 * AdConfigParser. Until then, banners are not loaded and interstitials report failure.
 */
public final class AdUtils {
    public static boolean entryAdsEnabled;
    public static boolean exitAdsEnabled;

    public interface FileCallback {
        void onFileReady(File file);
    }

    public static ArrayList<String> loadFavoriteGifs(Activity activity) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String string = sharedPreferences.getString("favgif", null);
        // The anonymous subclass keeps its generic argument past type erasure, so the parser can
        // see ArrayList<String>.
        return (ArrayList) new cb.h_2().b(string, new jb.a_2<ArrayList<String>>() {}.b);
    }

    /**
     * Loads the model as a File and reports it through the callback. On failure the listener
     * passes null, so callers must handle a null file.
     */
    public static void loadImageAsFile(Activity activity, Object obj, FileCallback fileCallback) {
        RequestBuilder<File> requestBuilder = Glide.b(activity).c(activity).m().M(obj).L(new FileRequestListener(fileCallback));
        m4.f_2 futureTarget = new m4.f_2<>();
        requestBuilder.K(futureTarget, futureTarget, requestBuilder, q4.e_2.b);
    }

    public static void openPlayStore(Context context) {
        // Opens the market: URI for this app's own package. startActivity throws
        // ActivityNotFoundException if no installed app handles it.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void loadImage(ImageView imageView, String str) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext()).load(str)
                .u(R.drawable.loading)).i()).into(imageView);
    }

    public static void loadImageNoCrossFade(ImageView imageView, String str) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext())
                .load(str).c()).u(R.drawable.loading)).i()).into(imageView);
    }

    public static void setupToolbar(AppCompatActivity appCompatActivity, Toolbar toolbar, String str) {
        toolbar.setTitle(str);
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().m(true);
        appCompatActivity.getSupportActionBar().n(R.drawable.arrowback24_white);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 3));
    }

    /**
     * Shows an interstitial only when exit ads are enabled. Every refusal reports false with a
     * short reason through adCallback.
     */
    public static void showInterstitialAd(Activity activity, AdCallback adCallback) {
        if (exitAdsEnabled) {
            RewardedAdLoader rewardedAdManager = AdsHandler.reviewManager;
            AdLogger.log(activity, "showInterstitialAds");
            LoadedAd loadedAd = AdsHandler.interstitialAds;
            if (loadedAd != null) {
                PlacementConfig placementConfig = loadedAd.config;
                NetworkClassifier networkClassifier = null;
                // Only mode 1 searches the priority list. Any other mode leaves networkClassifier
                // null, so the callback gets "NA".
                if (placementConfig.adIterationMode == 1) {
                    int size = placementConfig.priority.size();
                    for (int i = 0; i < size; i++) {
                        NetworkClassifier candidate = (NetworkClassifier) loadedAd.config.priority.get(i);
                        // Null entries count as not loaded. The first network in priority order
                        // that has an ad loaded wins.
                        Boolean hasLoadedAd = candidate != null ? candidate.hasLoadedAd(activity) : null;
                        Log.d("tamsin", "ads loop " + i + " " + hasLoadedAd);
                        AdLogger.log(activity, " FindFullAdAvalability " + com.applovin.impl.mediation.ads.c_2.h(candidate != null ? candidate.getAdNetworkType() : 0) + " adShow " + hasLoadedAd + " index " + i);
                        if (hasLoadedAd != null && hasLoadedAd) {
                            networkClassifier = candidate;
                            break;
                        }
                    }
                }
                AdLogger.log(activity, " showAd full ad find in newoek" + com.applovin.impl.mediation.ads.c_2.h(networkClassifier != null ? networkClassifier.getAdNetworkType() : 0));
                if (networkClassifier == null) {
                    adCallback.onResult("NA", false);
                } else if (networkClassifier.getAdNetworkType() == 1) {
                    AdDismissListener adDismissCallback = new AdDismissListener(loadedAd, adCallback);
                    Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                    // Feature id 1 removes the dialog title.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_loading);
                    // A failed show is only logged. The delayed ad show below is still posted.
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.exoplayer2.h.i0_2(networkClassifier, activity, adDismissCallback, dialog, 2), 400);
                } else {
                    Context applicationContext = activity.getApplicationContext();
                    SharedPreferences sharedPreferences = PreferenceHelper.getPreferences(applicationContext);
                    // Ad age in whole seconds. Integer division truncates, so 14,999 ms gives 14.
                    long loadTime = (System.currentTimeMillis() - loadedAd.loadTime) / 1000;
                    // Ads younger than the stored "all" threshold are refused with "Time up". With
                    // the default of 15, an age of 14 fails and 15 passes.
                    if (loadTime < sharedPreferences.getLong("all", 15)) {
                        AdLogger.log(activity, " TimeToShowFullAd fail so no ad");
                        adCallback.onResult("Time up", false);
                        return;
                    }
                    AdLogger.log(activity, " TimeToShowFullAd pass");
                    networkClassifier.showAdWithCallback(activity, new AdShowCallback(loadedAd, adCallback));
                }
            }
        } else {
            // The disabled case still completes the callback, so the caller is not left waiting.
            adCallback.onResult("0", false);
        }
    }

    public static void loadBannerAd(Activity activity, ViewGroup viewGroup) {
        if (entryAdsEnabled) {
            // Cleared first so repeated calls do not stack banners.
            viewGroup.removeAllViews();
            BannerLoader.load(activity, viewGroup);
        }
    }

    public static void loadBannerIntoLayout(Activity activity, LinearLayout linearLayout) {
        if (entryAdsEnabled) {
            linearLayout.removeAllViews();
            RewardedAdLoader rewardedAdManager = AdsHandler.reviewManager;
            AdsHandler.showBanner(activity, linearLayout);
        }
    }
}
