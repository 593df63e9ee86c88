/*
 * Starts a prepared intent from the RecyclerView's context once an ad flow reports it has
 * finished, whichever network ran it and whether or not an ad was shown.
 */
package app.quotes;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class IntentLaunchCallback implements AdCallback {
    public final RecyclerView view;
    public final Intent intent;

    public IntentLaunchCallback(RecyclerView view, Intent intent) {
        this.view = view;
        this.intent = intent;
    }

    @Override
    public final void onAdFinished(String adNetwork, boolean shown) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        view.getContext().startActivity(intent);
    }
}
