/*
 * Starts the intent held in a Kotlin ObjectRef, using the row's context, once the interstitial
 * flow calls back. network and shown are ignored.
 */
package app.ui.click;

import android.content.Intent;

import callbacks.AdCallback;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LaunchIntentCallback implements AdCallback {
    public final PopularAdapter.PopularViewHolder holder;
    public final ObjectRef<Intent> intent;

    @Override
    public final void onAdFinished(String network, boolean shown) {
        // The intent is read from the ref at callback time, so whatever element holds then is what
        // starts.
        this.holder.itemView.getContext().startActivity(this.intent.element);
    }

    public LaunchIntentCallback(PopularAdapter.PopularViewHolder popularViewHolder, ObjectRef<Intent> intentRef) {
        this.holder = popularViewHolder;
        this.intent = intentRef;
    }

}
