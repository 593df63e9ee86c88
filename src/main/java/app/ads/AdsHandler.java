/*
 * Builds the app's ad-network objects and shared ad managers, and manages the optional remote ad
 * config and the in-app review flow. The static initializer runs on first use of the class. It
 * first builds one network object per name in the stored "priority" JSON, or in a default resource
 * string when none is stored, filling each network's unit ids from the stored "placement" JSON or
 * from resources. It then sets up the review manager, so AppContextHolder.context must already be
 * set. fetchAdConfig downloads a config and parseConfigFile stores it in preferences; with flag
 * false the stored values only take effect when createAdHandlers next runs.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.applovin.exoplayer2.h.SdkInitLogger;
import com.applovin.sdk.AppLovinSdk;
import com.zalralix.dailywishesgreeings.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import ads.AdMobManager;
import ads.AdNetwork;
import ads.AdPlacementIds;
import ads.AppLovinAdNetwork;
import ads.FacebookInterstitialNetwork;
import ads.InhouseAds;
import ads.PlacementConfig;
import ads.UnityAdNetwork;

import api.ApiService;

import core.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import logging.AdLogger;

import network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * AdsHandler is responsible for handling and managing various ads functionalities.
 * It interacts with parse values from local, request for remote config, etc.
 */

public final class AdsHandler {


    /**
     * One entry per recognized priority key is appended on every createAdHandlers run; nothing
     * here removes entries, so a rebuild adds a second set after the first.
     */
    public static ArrayList<AdNetwork> adList = new ArrayList<>();


    /**
     * Each network field holds the object from the latest build whose priority JSON named that
     * network, and stays null if the network was never named.
     */
    public static AdMobManager admobAds;
    public static FacebookInterstitialNetwork fanAds;
    public static AppLovinAdNetwork applovinAds;
    public static UnityAdNetwork unityAds;
    public static InhouseAds inHouse;

    /**
     * Null until createAdHandlers completes; showBanner does nothing while it is null.
     */
    public static  BannerAds bannerAds;

    /**
     * Built from its own PlacementConfig over the same priority map instance that the banner
     * manager gets.
     */
    public static LoadedAd interstitialAds;

    /** Read by screens before an AdsHandler call, which starts this class. */
    public static final AdState adState = new AdState();



    /**
     * Set asynchronously by the success listener in createReviewManager; while it is null,
     * launchReviewPopup does nothing.
     */
    public static ReviewInfo reviewInfo;

    public static ReviewManager reviewManager;

    static {
        // Order matters: the ad objects are built before the review manager, and both read
        // AppContextHolder.context. If createAdHandlers throws, the rethrow inside it fails class
        // initialization, and Java then reports the error as ExceptionInInitializerError on first
        // use.
        System.out.println("AdsHandler init");
        createAdHandlers();
        createReviewManager(AppContextHolder.context);
    }

    /**
     * The one place the review manager is made: the Play Store's when the store is installed, else
     * Play Core's own fake. Its review info is requested at once.
     */
    private static void createReviewManager(Context ctx) {
        try {
            // Used only as a presence check; the result is discarded, and a missing store package
            // throws NameNotFoundException, which selects the fake manager.
            ctx.getPackageManager().getPackageInfo("com.android.vending", 0);
            reviewManager = ReviewManagerFactory.create(ctx);
        } catch (PackageManager.NameNotFoundException e) {
            reviewManager = new FakeReviewManager(ctx);
        }
        // Only success is handled; on failure reviewInfo keeps its previous value, which is null
        // at startup.
        reviewManager.requestReviewFlow().addOnSuccessListener(info -> reviewInfo = info);
    }



    /**
     * Every getter runs before apply, so a missing "version", "priority", "interval", "placement",
     * "all" or "admob" key throws before anything is written. The exception is caught and logged,
     * and the stored config stays unchanged. For example
     * {"version":"3","priority":{"Admob":1},"interval":{"all":30,"admob":60},"placement":{...}}
     * stores "3", the priority and placement objects as JSON text, 30 and 60.
     */
    public static void parseConfigFile(Context ctx, JSONObject ob, boolean flag) {
        try {
            AdLogger.log(ctx, " parseConfigFile start");
            final String version = ob.getString("version");
            // Priority and placement are stored as JSON text, and createAdHandlers parses them
            // again when it rebuilds.
            final String priority = ob.getJSONObject("priority").toString();
            final JSONObject interval = ob.getJSONObject("interval");
            final String placement = ob.getJSONObject("placement").toString();
            SharedPreferences sp = PreferenceHelper.getPreferences(ctx);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("priority", priority);
            editor.putString("version", version);
            editor.putString("placement", placement);
            // The two interval values are stored as longs under "all" and "admob" but are not read
            // anywhere in this class.
            editor.putLong("all", interval.getLong("all"));
            editor.putLong("admob", interval.getLong("admob"));
            editor.apply();
            editor.apply();
            AdLogger.log(ctx, " parseConfigFile end version " + version);
            // With flag true the networks are rebuilt at once from the values just written; apply
            // updates the in-memory preferences immediately, so createAdHandlers reads the new
            // strings.
            if (flag) {
                AdLogger.log(ctx, " parseConfigFile end version Now initilizeAdHandler again" + version);
                createAdHandlers();
            }
        } catch (Exception e) {
            AdLogger.log(ctx, " parseConfigFile failed " + e.getMessage());
        }
    }

    /**
     * Sends an asynchronous request and returns at once; the result is stored, if valid, only
     * inside the callback.
     */
    public static void fetchAdConfig(Context ctx) {
        AdLogger.log(ctx, "initAdConfig");


        // Reuses a Retrofit instance already set on network.ApiClient. Otherwise it builds one
        // with the scalars converter so the body arrives as a raw String, using the HTTP client
        // from the separate utils.ApiClient singleton.
        if (ApiClient.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            builder.baseUrl("https://www.mediafire.com/");
            builder.client(utils.ApiClient.getInstance().client);
            ApiClient.retrofit = builder.build();
        }

        // The request address comes from the ad_config_url string resource; ctx is captured by the
        // callback and used after this method returns.
        ApiClient.retrofit.create(ApiService.class).getAdConfig(ctx.getString(R.string.ad_config_url)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AdLogger.log(ctx, " initAdConfig Successful onResponse " + ((response.body())));
                boolean res = response.isSuccessful();
                if (res) {
                    String responseObj = response.body();
                    if (responseObj != null) {
                        try {
                            final JSONObject configJson = new JSONObject(responseObj);
                            // The body itself must carry "response": 200; a missing key or invalid
                            // JSON throws and lands in the catch below. The parse passes false, so
                            // no rebuild happens now and the stored config is first used by a
                            // later createAdHandlers run.
                            if (configJson.getInt("response") == 200) {
                                AdsHandler.parseConfigFile(ctx, configJson, false);
                            } else {
                                System.out.println("Zorvan adconfig response not 200");
                            }
                        } catch (Exception e) {
                            System.out.println("Zorvan adconfig json Exception " + e.getMessage());
                        }
                    }
                    System.out.println("Zorvan adconfig onResponse " + responseObj);
                    AdLogger.log(ctx, " initAdConfig Successful onResponse final line");
                } else {
                    System.out.println("Zorvan adconfig onResponse unsuccessful");
                    AdLogger.log(ctx, " initAdConfig unsuccessful onResponse");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                System.out.println("Zorvan adconfig onFailure " + t.getMessage());
                AdLogger.log(ctx, " initAdConfig onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Initializing the  ads mediation  by creating objects hashmap of each ad unit.
     */
    private static void createAdHandlers() {
        try {
            Context ctx = AppContextHolder.context;
            AdLogger.log(ctx, "createAdsPriority");
            // Null until a config has been stored; getNetworkConfig then returns null and every
            // unit id falls back to its string resource.
            String config = PreferenceHelper.getPreferences(ctx).getString("placement", null);

            HashMap<Integer, AdNetwork> hashOfNetowrk = new HashMap<>();


            // The values of this JSON are integer priorities and become the map keys; the keys
            // name the networks.
            final String adConfig = PreferenceHelper.getPreferences(ctx).getString("priority", ctx.getString(R.string.default_ad_config_string));
            AdLogger.log(ctx, adConfig);
            final JSONObject json = new JSONObject(adConfig);
            final Iterator<String> it = json.keys();
            while (it.hasNext()) {
                final String adString = it.next();
                if (adString != null) {
                    // Names other than the five handled cases are skipped without error.
                    switch (adString) {
                        case "Admob": {
                            final JSONObject ap = getNetworkConfig(config, adString);
                            // With no placement config the resource id is used. When the "Admob"
                            // object exists, getString throws if a key is missing, which aborts
                            // the whole build through the rethrow below. An empty string falls
                            // back to the resource. For example {"entry":"","full":"X",...} gives
                            // entry = admob_entry_full_ad_id and full = "X".
                            String entryAdUnit = ((ap == null) || ((ap.getString("entry")).length() == 0)) ? ctx.getString(R.string.admob_entry_full_ad_id) : ((ap != null ? ap.getString("entry") : null) == null) ? ctx.getString(R.string.admob_entry_full_ad_id) : (ap != null ? ap.getString("entry") : null);

                            String fullAdUnit = ((ap == null) || ((ap.getString("full")).length() == 0)) ? ctx.getString(R.string.admob_full_ad_id) : ((ap != null ? ap.getString("full") : null) == null) ? ctx.getString(R.string.admob_full_ad_id) : (ap != null ? ap.getString("full") : null);

                            String bannerAdUnit = ((ap == null) || ((ap.getString("banner")).length() == 0)) ? ctx.getString(R.string.admob_banner_ad_id) : ((ap != null ? ap.getString("banner") : null) == null) ? ctx.getString(R.string.admob_banner_ad_id) : (ap != null ? ap.getString("banner") : null);

                            String nativeAdUnit = ((ap == null) || ((ap.getString("native")).length() == 0)) ? ctx.getString(R.string.admob_native_advance_ad_id) : ((ap != null ? ap.getString("native") : null) == null) ? ctx.getString(R.string.admob_native_advance_ad_id) : (ap != null ? ap.getString("native") : null);

                            String appOpenAdUnit = ((ap == null) || ((ap.getString("appopen")).length() == 0)) ? ctx.getString(R.string.admob_open_ad_id) : ((ap != null ? ap.getString("appopen") : null) == null) ? ctx.getString(R.string.admob_open_ad_id) : (ap != null ? ap.getString("appopen") : null);
                            // Slot positions are shared by all networks: slot one carries only
                            // Unity's game id, slot five Fb's mbanner or Applovin's rect, slot
                            // seven Fb's nbanner or Applovin's snative, and slot eight only
                            // AdMob's app-open id.
                            AdPlacementIds ids = new AdPlacementIds("", entryAdUnit, fullAdUnit, bannerAdUnit, "", nativeAdUnit, "", appOpenAdUnit);
                            admobAds = new AdMobManager(ids);
                            adList.add(admobAds);
                            // Two networks with the same priority number make the later one
                            // replace the earlier in this map, though both stay in adList.
                            hashOfNetowrk.put(json.getInt(adString), admobAds);

                        }
                        break;
                        case "Fb": {
                            final JSONObject fp = getNetworkConfig(config, adString);

                            String entryAdUnit = ((fp == null) || ((fp.getString("entry")).length() == 0)) ? ctx.getString(R.string.fb_entry_full_ads_id) : ((fp != null ? fp.getString("entry") : null) == null) ? ctx.getString(R.string.fb_entry_full_ads_id) : (fp != null ? fp.getString("entry") : null);

                            String fullAdUnit = ((fp == null) || ((fp.getString("full")).length() == 0)) ? ctx.getString(R.string.fb_full_ads_id) : ((fp != null ? fp.getString("full") : null) == null) ? ctx.getString(R.string.fb_full_ads_id) : (fp != null ? fp.getString("full") : null);

                            String bannerAdUnit = ((fp == null) || ((fp.getString("banner")).length() == 0)) ? ctx.getString(R.string.fb_banner_ads_id) : ((fp != null ? fp.getString("banner") : null) == null) ? ctx.getString(R.string.fb_banner_ads_id) : (fp != null ? fp.getString("banner") : null);

                            String mbannerAdUnit = ((fp == null) || ((fp.getString("mbanner")).length() == 0)) ? ctx.getString(R.string.fb_med_banner_ads_id) : ((fp != null ? fp.getString("mbanner") : null) == null) ? ctx.getString(R.string.fb_med_banner_ads_id) : (fp != null ? fp.getString("mbanner") : null);

                            String nativeAdUnit = ((fp == null) || ((fp.getString("native")).length() == 0)) ? ctx.getString(R.string.fb_native_ads_id) : ((fp != null ? fp.getString("native") : null) == null) ? ctx.getString(R.string.fb_native_ads_id) : (fp != null ? fp.getString("native") : null);

                            String nbannerAdUnit = ((fp == null) || ((fp.getString("nbanner")).length() == 0)) ? ctx.getString(R.string.fb_native_banner_ads_id) : ((fp != null ? fp.getString("nbanner") : null) == null) ? ctx.getString(R.string.fb_native_banner_ads_id) : (fp != null ? fp.getString("nbanner") : null);

                            AdPlacementIds ids = new AdPlacementIds("", entryAdUnit, fullAdUnit, bannerAdUnit, mbannerAdUnit, nativeAdUnit, nbannerAdUnit, "");
                            fanAds = new FacebookInterstitialNetwork(ids);
                            adList.add(fanAds);
                            hashOfNetowrk.put(json.getInt(adString), fanAds);

                        }
                        break;
                        case "Applovin": {
                            final JSONObject apl = getNetworkConfig(config, adString);

                            // Entry and full fall back to the same applovin_id_fullAd resource.
                            String entryAdUnit = ((apl == null) || ((apl.getString("entry")).length() == 0)) ? ctx.getString(R.string.applovin_id_fullAd) : ((apl != null ? apl.getString("entry") : null) == null) ? ctx.getString(R.string.applovin_id_fullAd) : (apl != null ? apl.getString("entry") : null);

                            String fullAdUnit = ((apl == null) || ((apl.getString("full")).length() == 0)) ? ctx.getString(R.string.applovin_id_fullAd) : ((apl != null ? apl.getString("full") : null) == null) ? ctx.getString(R.string.applovin_id_fullAd) : (apl != null ? apl.getString("full") : null);

                            String bannerAdUnit = ((apl == null) || ((apl.getString("banner")).length() == 0)) ? ctx.getString(R.string.applovin_id_banner) : ((apl != null ? apl.getString("banner") : null) == null) ? ctx.getString(R.string.applovin_id_banner) : (apl != null ? apl.getString("banner") : null);

                            String rectAdUnit = ((apl == null) || ((apl.getString("rect")).length() == 0)) ? ctx.getString(R.string.applovin_id_rect) : ((apl != null ? apl.getString("rect") : null) == null) ? ctx.getString(R.string.applovin_id_rect) : (apl != null ? apl.getString("rect") : null);

                            String nativeAdUnit = ((apl == null) || ((apl.getString("native")).length() == 0)) ? ctx.getString(R.string.applovin_native_id) : ((apl != null ? apl.getString("native") : null) == null) ? ctx.getString(R.string.applovin_native_id) : (apl != null ? apl.getString("native") : null);

                            String snativeAdUnit = ((apl == null) || ((apl.getString("snative")).length() == 0)) ? ctx.getString(R.string.applovin_small_native_id) : ((apl != null ? apl.getString("snative") : null) == null) ? ctx.getString(R.string.applovin_small_native_id) : (apl != null ? apl.getString("snative") : null);

                            AdPlacementIds ids = new AdPlacementIds("", entryAdUnit, fullAdUnit, bannerAdUnit, rectAdUnit, nativeAdUnit, snativeAdUnit, "");


                            applovinAds = new AppLovinAdNetwork(ids);
                            adList.add((applovinAds));

                            hashOfNetowrk.put(json.getInt(adString), applovinAds);
                            // The mediation provider is set before initializeSdk so the SDK starts
                            // with it.
                            AppLovinSdk.getInstance(ctx).setMediationProvider("max");
                            AppLovinSdk.getInstance(ctx).initializeSdk(new SdkInitLogger(null));
                            String sdkKey = AppLovinSdk.getInstance(ctx).getSdkKey();
                            // A mismatch between the SDK's key and the apploving_key resource is
                            // only logged; setup continues.
                            if (!ctx.getString(R.string.apploving_key).equals(sdkKey)) {
                                System.out.println("Zorvan mylovin checkSdkKey Please update your sdk key in the manifest file");
                                AdLogger.log(ctx, " mylovin checkSdkKey Please update your sdk key in the manifest file");
                            }
                        }
                        break;
                        case "Unity": {
                            final JSONObject up = getNetworkConfig(config, adString);

                            String gameId;
                            // Fills slot one of the ids, which no other network uses.
                            gameId = ((up == null) || ((up.getString("gameid")).length() == 0)) ? ctx.getString(R.string.unity_game_id) : ((up != null ? up.getString("gameid") : null) == null) ? ctx.getString(R.string.unity_game_id) : (up != null ? up.getString("gameid") : null);

                            // Entry and full both fall back to unity_full_id.
                            String entryAdUnit = ((up == null) || ((up.getString("entry")).length() == 0)) ? ctx.getString(R.string.unity_full_id) : ((up != null ? up.getString("entry") : null) == null) ? ctx.getString(R.string.unity_full_id) : (up != null ? up.getString("entry") : null);

                            String fullAdUnit = ((up == null) || ((up.getString("full")).length() == 0)) ? ctx.getString(R.string.unity_full_id) : ((up != null ? up.getString("full") : null) == null) ? ctx.getString(R.string.unity_full_id) : (up != null ? up.getString("full") : null);

                            String bannerAdUnit = ((up == null) || ((up.getString("banner")).length() == 0)) ? ctx.getString(R.string.unity_banner_id) : ((up != null ? up.getString("banner") : null) == null) ? ctx.getString(R.string.unity_banner_id) : (up != null ? up.getString("banner") : null);

                            AdPlacementIds ids = new AdPlacementIds(gameId, entryAdUnit, fullAdUnit, bannerAdUnit, "", "", "", "");
                            unityAds = new UnityAdNetwork(ids);
                            adList.add(unityAds);

                            hashOfNetowrk.put(json.getInt(adString), unityAds);
                        }
                        break;
                        case "Inhouse": {

                            // No placement lookup happens for this network; every id slot is
                            // empty.
                            AdPlacementIds ids = new AdPlacementIds("", "", "", "", "", "", "", "");
                            inHouse = new InhouseAds(ids);
                            adList.add(inHouse);

                            hashOfNetowrk.put(json.getInt(adString), inHouse);
                        }
                        break;
                        default:
                            break;
                    }
                }
            }

            // Builds an "&"-joined list of network names for the log only, in HashMap iteration
            // order rather than priority order.
            String hashStr = "";

            for (int hash : hashOfNetowrk.keySet()) {
                AdNetwork classObj = hashOfNetowrk.get(hash);
                // A null map value logs with type 0.
                hashStr = hashStr + com.applovin.impl.mediation.ads.AdNetworkNames.logName((classObj != null ? classObj.getAdNetworkType() : 0)) + "&";
            }
            AdLogger.log(ctx, "hashOfNetwork " + hashStr);

            // Both managers receive new PlacementConfig objects built from the same map instance.
            PlacementConfig bannerAdConfig = new PlacementConfig(hashOfNetowrk);
            bannerAds = new BannerAds(bannerAdConfig);


            PlacementConfig interstitialAdConfig = new PlacementConfig(hashOfNetowrk);

            interstitialAds = new LoadedAd(interstitialAdConfig);
            AdLogger.log(ctx, "createAdsHandlers End Line ");
        } catch (Throwable error) {
            // Rethrows the original Throwable unwrapped; during static initialization this makes
            // the class fail to load.
            throw throwUnchecked(error);
        }
    }




    /**
     * Does nothing, and never calls the callback, until both the manager and reviewInfo exist.
     * Otherwise onDone runs on the main thread once the flow completes, whether or not a review
     * was shown.
     */
    public static void launchReviewPopup(Activity activity, final ReviewCallback callback) {
        if (reviewManager != null && reviewInfo != null) {
            System.out.println("Zorvan launch Popup request");
            ReviewManager manager = reviewManager;
            ReviewInfo info = reviewInfo;
            Task<Void> flow = manager.launchReviewFlow(activity, info);
            Executor executor = TaskExecutors.MAIN_THREAD;
            flow.addOnCompleteListener(executor, task -> {
                callback.onDone();
            });
        }
    }



    /**
     * The container must already have layout params, since its width and height are overwritten
     * with the m_rect_banner dimensions (cast truncates fractional pixels). It is then emptied,
     * and ShowBannerBlock runs in a coroutine on the main dispatcher; the launched job is not kept
     * here.
     */
    public static void showBanner(Activity ctx, final ViewGroup container) {
        if (bannerAds != null) {
            container.removeAllViews();
            ViewGroup.LayoutParams layout = container.getLayoutParams();

            layout.width = (int) container.getContext().getResources().getDimension(R.dimen.m_rect_banner_width);
            layout.height = (int) container.getContext().getResources().getDimension(R.dimen.m_rect_banner_height);
            container.setLayoutParams(layout);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowBannerBlock(bannerAds, ctx, container));
        }

    }


    /**
     * Parses the whole placement string again on every call. A null config returns null, and a
     * config lacking the network's key throws JSONException.
     */
    public static JSONObject getNetworkConfig(String config, String adNetworkName) throws JSONException {

        if (config != null) {
            return new JSONObject(config).getJSONObject(adNetworkName);
        }
        return null;
    }

    // Rethrows any error unchecked so callers need not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * Called by launchReviewPopup after the review flow completes.
     */
    public interface ReviewCallback {
        void onDone();
    }




}
