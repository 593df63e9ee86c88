// Stand-in for AppLovin MAX's MaxAdView (com.applovin:applovin-sdk): a plain view labelled
// "AppLovin ad" whose load reports loaded after a post to the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        TextView label = new TextView(context);
        label.setText("AppLovin ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports loaded once and never onAdLoadFailed or the display callbacks; the real view
     * fetches an ad over the network and can fail.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(new MaxAd() {
            });
        });
    }

    public void destroy() {
        listener = null;
    }
}
