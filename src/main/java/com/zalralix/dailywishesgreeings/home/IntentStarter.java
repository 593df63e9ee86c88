/*
 * Starts one fixed Intent on the home activity once an ad flow finishes, whether or not an ad was
 * shown, so navigation waits until the ad is done.
 */
package com.zalralix.dailywishesgreeings.home;

import android.content.Intent;

import callbacks.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class IntentStarter implements AdCallback {
    public final HomeActivity activity;
    public final Intent intent;

    public IntentStarter(HomeActivity homeActivity, Intent intent) {
        this.activity = homeActivity;
        this.intent = intent;
    }

    @Override
    public final void onAdFinished(String which, boolean adShown) {
        Intrinsics.checkNotNullParameter(which, "which");
        this.activity.startActivity(this.intent);
    }
}
