/*
 * Contract for one ad network: loadAd hands back a loaded view through a coroutine continuation,
 * and a full-screen ad is preloaded, checked for readiness, shown with an AdCallback and tagged
 * with a numeric network type.
 */
package ads;

import android.app.Activity;

import callbacks.AdCallback;

import kotlin.coroutines.Continuation;

public interface AdNetwork {

    public void showAd(Activity activity, AdCallback callback);

    public Object loadAd(Activity context, Continuation continuation);

    public void preloadAd(Activity activity);

    public boolean canShow(Activity activity);

    public void reloadAd(Activity activity);

    public boolean hasLoadedAd(Activity activity);

    public int getAdNetworkType();

    public void showAdWithCallback(Activity activity, AdCallback callback);

}
