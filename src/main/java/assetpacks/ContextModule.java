/*
 * Holds one Context and hands it out both through getContext() and as the Factory's create()
 * result, so both return the same object.
 */
package assetpacks;

import android.content.Context;

import core.Factory;

/** Provides the app's Context to the asset-pack parts. */
public class ContextModule implements Factory {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object create() {
        return context;
    }
}
