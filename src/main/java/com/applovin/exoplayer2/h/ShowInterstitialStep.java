/*
 * Carries everything the interstitial step needs, so it can run later as a Runnable. Only mode 2
 * acts.
 */
package com.applovin.exoplayer2.h;

import android.app.Activity;
import android.app.Dialog;

import ads.AdNetwork;
import callbacks.AdCallback;

/**
 * Runnable of AdUtils.showInterstitialAd. Mode 2: closes the loading
 * dialog, then shows the network's interstitial.
 */
public final class ShowInterstitialStep implements Runnable {
    public final AdNetwork network;
    public final Activity activity;
    public final AdCallback callback;
    public final Dialog dialog;
    public final int mode;

    public ShowInterstitialStep(AdNetwork network, Activity activity, AdCallback callback, Dialog dialog, int mode) {
        this.network = network;
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2:
                // The dialog is dismissed only while it is showing, so a dialog the user already
                // closed is not touched again before the ad.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The callback goes to the network together with the activity, so the network
                // decides when onAdFinished is called.
                network.showAdWithCallback(activity, callback);
                break;
            default:
                break;
        }
    }
}
