/*
 * Keeps the fragment and a Ref.ObjectRef holding the Intent. The ref is read only when
 * onAdFinished fires, so the Intent may be set or replaced after construction. Both callback
 * arguments are ignored.
 */
package category;

import android.content.Intent;

import callbacks.AdCallback;
import kotlin.jvm.internal.Ref;

/**
 * Starts the prebuilt intent from the category page once the ad step ends.
 */
public final class CategoryCallback implements AdCallback {
    public final CategoryFragment fragment;
    public final Ref.ObjectRef intent;

    public CategoryCallback(CategoryFragment fragment, Ref.ObjectRef intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onAdFinished(String network, boolean shown) {
        fragment.startActivity((Intent) intent.element);
    }
}
