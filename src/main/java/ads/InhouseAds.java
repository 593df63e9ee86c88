/*
 * Implements AdNetwork for in-house banners only. loadAd fetches the ad list through ApiClient,
 * parses it with Gson, picks one entry at random and hands a new ImageView to Glide. A failed or
 * empty list resumes the caller's coroutine with null instead. Every full-screen method answers
 * false or does nothing. trackClick is a static counter, so it needs no instance.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.sm.newadlib.model.Inhousead;
import com.zalralix.dailywishesgreeings.R;

import java.util.List;
import java.util.Random;

import callbacks.AdCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import utils.ApiClient;

/**
 * The app's own ads (type 5): a banner of one of its other apps, picked from the in-house ad list
 * (R.string.inhouse_ads_url); a click opens its store listing and is counted. There is no
 * full-screen in-house ad, so the entry and full-screen paths report false at once.
 */
public final class InhouseAds implements AdNetwork {
    public int networkType;
    public AdPlacementIds adUnitIds;

    public InhouseAds(AdPlacementIds adPlacementIds) {
        this.networkType = 5;
        this.adUnitIds = adPlacementIds;
    }

    /** Told when an ad's image is shown (null when it failed to load). */
    public interface ImageReadyCallback {
        void onImageReady(ImageView imageView, Inhousead ad);
    }

    @Override
    public int getAdNetworkType() {
        return networkType;
    }

    /**
     * Resumes with an ImageView showing a random ad of the list, or null when the list can't be had.
     */
    @Override
    public Object loadAd(Activity activity, Continuation loadContinuation) {
        // Bridges the callback-style request into a suspend call. The wrapper resumes the
        // intercepted caller, and initCancellability runs before the continuation is handed out so
        // that cancelling the caller reaches it.
        CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(loadContinuation), 1);
        continuation.initCancellability();
        ApiClient.getInstance().request(activity.getString(R.string.inhouse_ads_url), new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(String response) {
                // The type comes from InhouseListTypeToken so that Gson builds a List of Inhousead
                // rather than raw maps.
                List<Inhousead> ads = new Gson().fromJson(response, new InhouseListTypeToken().getType());
                // Gson gives null for an empty body. Null and an empty list both take onError's
                // path, so the caller still gets a null result instead of never being resumed.
                if (ads == null || ads.isEmpty()) {
                    onError("no in-house ads");
                    return;
                }
                // nextInt(size) gives an index from 0 to size-1; with three ads, each has a
                // one-in-three chance.
                Inhousead ad = ads.get(new Random().nextInt(ads.size()));
                ImageView imageView = new ImageView(activity);
                imageView.setOnClickListener(new InhouseClickListener(ad, activity, InhouseAds.this));
                // onSuccess never resumes the continuation itself; it passes it, wrapped in
                // InhouseContinuationCallback, to the Glide target.
                Glide.with(activity).load(ad.getImage()).into(new InhouseImageTarget(imageView, new InhouseContinuationCallback(continuation), ad));
            }

            @Override
            public void onError(String error) {
                System.out.println("Jordan Inhouse list " + error);
                // isActive is false once the continuation has been resumed or cancelled, so this
                // never resumes it a second time.
                if (continuation.isActive()) {
                    continuation.resumeWith(null);
                }
            }
        });
        // Gives COROUTINE_SUSPENDED while the request is pending, so the caller waits on the
        // continuation; a result already delivered comes back directly.
        return continuation.getResult();
    }

    @Override
    public void showAd(Activity activity, AdCallback callback) {
        // There is no full-screen ad, so the callback hears false at once, under the name for
        // network type 5.
        callback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(networkType), false);
    }

    @Override
    public void showAdWithCallback(Activity activity, AdCallback callback) {
        callback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(networkType), false);
    }

    @Override
    public boolean canShow(Activity activity) {
        return false;
    }

    @Override
    public boolean hasLoadedAd(Activity activity) {
        return false;
    }

    @Override
    public void preloadAd(Activity activity) {
    }

    @Override
    public void reloadAd(Activity activity) {
    }

    /**
     * Counts a click under inhouse/<package>/click in the Realtime Database (read once, then the
     * count plus one, or 1 when absent).
     */
    public static void trackClick(Context context, Inhousead ad) {
        // Firebase keys may not contain dots, so a package such as com.example.app becomes the
        // child com_example_app.
        DatabaseReference tracker = FirebaseDatabase.getInstance().getReference("inhouse").child(ad.getPkg().replace('.', '_'));
        tracker.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Object clicks = snapshot.child("click").getValue();
                // Whole numbers come back from the database as Long. A stored 7 is rewritten as 8,
                // and a missing count starts at 1.
                tracker.child("click").setValue(clicks != null ? (Long) clicks + 1 : 1L);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                System.out.println("Jordan Inhouse tracking onCancelled " + error.getMessage());
            }
        });
    }
}
