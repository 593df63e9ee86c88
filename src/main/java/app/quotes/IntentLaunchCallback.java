package app.quotes;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCallback;

import wd.h_2;

/**
 * Starts the prepared intent when the ad step reports back. The network name and the flag are
 * ignored.
 */
public final class IntentLaunchCallback implements AdCallback {
    public final RecyclerView view;
    public final Intent intent;

    public IntentLaunchCallback(RecyclerView view, Intent intent) {
        this.view = view;
        this.intent = intent;
    }

    @Override
    public final void onAdResult(String adNetwork, boolean z) {
        h_2.f(adNetwork, "adNetwork");
        view.getContext().startActivity(intent);
    }
}
