/*
 * Static helpers shared by the app's screens: Glide image loading, saving and sharing images and
 * drawn views, toolbar setup, and ad display. Banner and interstitial calls are gated by
 * entryAdsEnabled and exitAdsEnabled, which AdConfigParser sets from the config response.
 * showInterstitialAd picks the first network in the placement's priority map that has an ad
 * loaded. It then either reports a reason straight to the caller's AdCallback or hands that
 * callback to a dismiss or show listener. File work goes through loadImageAsFile, whose
 * FileCallback receives null when the load fails; saves go to a Collection folder under the app's
 * external files dir, and shares use a FileProvider URI.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.zalralix.dailywishesgreeings.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.play.core.review.ReviewManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import app.card.listeners.NavigationClickListener;
import logging.AdLogger;
import prefs.PreferenceHelper;
import app.ads.AdDismissListener;
import app.ads.AdShowCallback;
import app.ads.AdsHandler;
import app.ads.LoadedAd;
import callbacks.AdCallback;
import ads.AdNetwork;
import ads.PlacementConfig;

public final class AdUtils {
    /**
     * False until the config response sets it; while false, both banner methods do nothing.
     */
    public static boolean entryAdsEnabled;
    /**
     * False until the config response sets it; while false, showInterstitialAd reports "0" at
     * once.
     */
    public static boolean exitAdsEnabled;

    /**
     * Receives the downloaded file, or null when Glide's load failed (see FileRequestListener).
     */
    public interface FileCallback {
        void onFileReady(File file);
    }

    /**
     * Reads the JSON string list stored under "favgif"; with nothing stored, json is null and Gson
     * returns null, so callers must handle a null list.
     */
    public static ArrayList<String> loadFavoriteGifs(Activity activity) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String json = sharedPreferences.getString("favgif", null);
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * Starts a download-only Glide request; the result arrives only through FileRequestListener,
     * because the returned FutureTarget is never waited on.
     */
    public static void loadImageAsFile(Activity activity, Object model, FileCallback fileCallback) {
        RequestBuilder<File> requestBuilder = Glide.with(activity).downloadOnly().load(model).listener(new FileRequestListener(fileCallback));
        FutureTarget<File> futureTarget = requestBuilder.submit();
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app handles the market: URI.
     */
    public static void openPlayStore(Context context) {
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /**
     * Shows the loading drawable until the image arrives and crops it to fill the view.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.loading).centerCrop().into(imageView);
    }

    /**
     * Same as loadImage, but dontAnimate turns off the cross-fade when the image replaces the
     * placeholder.
     */
    public static void loadImageNoCrossFade(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url).dontAnimate().placeholder(R.drawable.loading).centerCrop().into(imageView);
    }

    public static void setupToolbar(AppCompatActivity appCompatActivity, Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        // setSupportActionBar must run before the getSupportActionBar calls below, which would
        // otherwise get no toolbar-backed action bar.
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrowback24_white);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 3));
    }

    /**
     * Every branch ends in exactly one outcome: a reason string with false passed to adCallback,
     * or the callback handed to a network-specific show path.
     */
    public static void showInterstitialAd(Activity activity, AdCallback adCallback) {
        if (exitAdsEnabled) {
            ReviewManager reviewManager = AdsHandler.reviewManager;
            AdLogger.log(activity, "showInterstitialAds");
            LoadedAd loadedAd = AdsHandler.interstitialAds;
            if (loadedAd != null) {
                PlacementConfig placementConfig = loadedAd.config;
                AdNetwork networkClassifier = null;
                // Only iteration mode 1 searches the priority map; any other mode leaves
                // networkClassifier null, so the callback gets "NA".
                if (placementConfig.adIterationMode == 1) {
                    int size = placementConfig.priority.size();
                    // The map is keyed by rank, and ranks start at 1.
                    for (int i = 1; i <= size; i++) {
                        AdNetwork candidate = loadedAd.config.priority.get(i);
                        // A rank missing from the map gives null, which counts as no ad and lets
                        // the loop try the next rank.
                        Boolean hasLoadedAd = candidate != null ? candidate.hasLoadedAd(activity) : null;
                        Log.d("tamsin", "ads loop " + i + " " + hasLoadedAd);
                        AdLogger.log(activity, " FindFullAdAvalability " + com.applovin.impl.mediation.ads.AdNetworkNames.logName(candidate != null ? candidate.getAdNetworkType() : 0) + " adShow " + hasLoadedAd + " index " + i);
                        if (hasLoadedAd != null && hasLoadedAd) {
                            networkClassifier = candidate;
                            break;
                        }
                    }
                }
                AdLogger.log(activity, " showAd full ad find in newoek" + com.applovin.impl.mediation.ads.AdNetworkNames.logName(networkClassifier != null ? networkClassifier.getAdNetworkType() : 0));
                // Reached when no ranked network had an ad loaded, or the mode was not 1.
                if (networkClassifier == null) {
                    adCallback.onAdFinished("NA", false);
                } else if (networkClassifier.getAdNetworkType() == 1) {
                    AdDismissListener adDismissCallback = new AdDismissListener(loadedAd, adCallback);
                    Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_loading);
                    // show() can throw if the activity's window is already gone; catching it still
                    // lets the delayed show step be posted.
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.exoplayer2.h.ShowInterstitialStep(networkClassifier, activity, adDismissCallback, dialog, 2), 400);
                } else {
                    Context applicationContext = activity.getApplicationContext();
                    SharedPreferences sharedPreferences = PreferenceHelper.getPreferences(applicationContext);
                    // Example: an ad loaded 10,000 ms ago has an age of 10 s; with no value stored
                    // under "all" the limit is 15, and 10 < 15 gives "Time up" with no ad.
                    long adAgeSeconds = (System.currentTimeMillis() - loadedAd.loadTime) / 1000;
                    if (adAgeSeconds < sharedPreferences.getLong("all", 15)) {
                        AdLogger.log(activity, " TimeToShowFullAd fail so no ad");
                        adCallback.onAdFinished("Time up", false);
                        return;
                    }
                    AdLogger.log(activity, " TimeToShowFullAd pass");
                    networkClassifier.showAdWithCallback(activity, new AdShowCallback(loadedAd, adCallback));
                }
            } else {
                adCallback.onAdFinished("NA", false);
            }
        } else {
            adCallback.onAdFinished("0", false);
        }
    }

    public static void loadBannerAd(Activity activity, ViewGroup viewGroup) {
        if (entryAdsEnabled) {
            // Clearing the container first keeps repeated calls from stacking banners.
            viewGroup.removeAllViews();
            AdsHandler.showBanner(activity, viewGroup);
        }
    }

    public static void loadBannerIntoLayout(Activity activity, LinearLayout linearLayout) {
        if (entryAdsEnabled) {
            // Same clearing as loadBannerAd, for a LinearLayout container.
            linearLayout.removeAllViews();
            ReviewManager reviewManager = AdsHandler.reviewManager;
            AdsHandler.showBanner(activity, linearLayout);
        }
    }

    /** Shows an interstitial (see showInterstitialAd), then loads the model as a File for the callback. */
    public static void showAdThen(Activity activity, Object source, FileCallback fileCallback) {
        // The callback ignores which network ran and whether an ad showed, so the file is loaded
        // in every outcome, once the ad flow reports.
        showInterstitialAd(activity, (network, shown) -> loadImageAsFile(activity, source, fileCallback));
    }

    public static void fetchFile(Activity activity, Object source, FileCallback fileCallback) {
        loadImageAsFile(activity, source, fileCallback);
    }

    /** Nothing more to do once a save has started; the saved items screen reads the folder. */
    public static void onSaved(Activity activity) {
    }

    /** Downloads the image, then copies it into the app's Collection folder. */
    public static void saveImage(Activity activity, String url) {
        // The name is read before the async load, while the activity is certainly usable.
        String appName = activity.getString(R.string.app_name);
        loadImageAsFile(activity, url, file -> {
            try {
                // The copy is named with the current millis and has no extension; a failed
                // download passes null, and the resulting exception lands in the catch below.
                Files.copy(file.toPath(), new File(collectionFolder(activity, appName), String.valueOf(System.currentTimeMillis())).toPath());
                // Toasts go through runOnUiThread because this callback is not guaranteed to run
                // on the main thread.
                activity.runOnUiThread(() -> Toast.makeText(activity, "saved successfully", Toast.LENGTH_SHORT).show());
            } catch (Exception e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        });
    }

    public static void saveImage(Activity activity, ImageView imageView, String appName) {
        saveViewImage(activity, imageView, appName);
    }

    public static void saveCard(Activity activity, View view, String appName) {
        saveViewImage(activity, view, appName);
    }

    /** Draws the view and saves it as a PNG in Collection/<appName>; the callers tell of the success. */
    public static void saveViewImage(Activity activity, View view, String appName) {
        try {
            // The PNG is named with the current millis; success is not reported here.
            writePng(view, new File(collectionFolder(activity, appName), System.currentTimeMillis() + ".png"));
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Draws the view into a PNG in the cache and shares it. */
    public static void shareImage(Activity activity, View imageView) {
        try {
            File folder = new File(activity.getCacheDir(), "shared");
            // mkdirs returns false when the folder already exists, which is fine, so the result is
            // ignored.
            folder.mkdirs();
            File file = new File(folder, System.currentTimeMillis() + ".png");
            writePng(imageView, file);
            shareFile(activity, file);
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Shares a card of the pager: its image (a URL or a storage reference) as a file. */
    public static void shareCard(Activity activity, Object card) {
        // The card object goes to Glide unchanged as the load model, so it must be a model Glide
        // has a loader for.
        fetchFile(activity, card, file -> shareFile(activity, file));
    }

    /** Offers the file to other apps; a null file (its load failed) shares nothing. */
    public static void shareFile(Activity activity, File file) {
        if (file == null) {
            return;
        }
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority, so both the cache "shared" folder and the Glide download
        // location must be covered.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content URI; without it the target could not
        // open the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // runOnUiThread is needed because shareCard reaches here from the Glide listener.
        activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(intent, "Share via")));
    }

    private static File collectionFolder(Context context, String appName) {
        // External files dir needs no storage permission; mkdirs creates Collection/<appName> if
        // missing.
        File folder = new File(context.getExternalFilesDir(null), "Collection/" + appName);
        folder.mkdirs();
        return folder;
    }

    private static void writePng(View view, File file) throws IOException {
        // createBitmap throws for zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The PNG format is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
