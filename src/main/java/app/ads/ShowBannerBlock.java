/*
 * Runs once per showBanner call and returns Unit without waiting. A network that loads at once
 * adds its view inside invoke. A network that suspends finishes later through the anonymous
 * continuation, which either adds the view or carries on the same walk through the ranks. When
 * every network fails, the container stays empty.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.TreeSet;

import ads.AdNetwork;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The banner block that AdsHandler.showBanner launches on the main thread: asks the networks for a
 * banner in rank order and adds the first view one gives to the container; a network that gives
 * none (null) passes on to the next.
 */
public final class ShowBannerBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BannerAds bannerAds;
    public final Activity activity;
    public final ViewGroup container;

    public ShowBannerBlock(BannerAds bannerAds, Activity activity, ViewGroup container) {
        this.bannerAds = bannerAds;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // The TreeSet sorts the rank keys in ascending order, so ranks {3, 1, 2} are tried as 1,
        // 2, 3. This one iterator is shared by every later step.
        loadNext(new TreeSet<>(bannerAds.config.priority.keySet()).iterator());
        return Unit.INSTANCE;
    }

    private void loadNext(Iterator<Integer> ranks) {
        while (ranks.hasNext()) {
            AdNetwork network = bannerAds.config.priority.get(ranks.next());
            // A rank mapped to null is skipped.
            if (network == null) {
                continue;
            }
            // A network whose load suspends resumes this continuation later with its view or null.
            Object view = network.loadAd(activity, new Continuation<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                    // Any result that is not a View, whether null or a failure value, moves on to
                    // the next rank.
                    if (result instanceof View) {
                        container.addView((View) result);
                    } else {
                        loadNext(ranks);
                    }
                }
            });
            // On suspension this call stops and the continuation above takes up the walk, so two
            // loads never run at once.
            if (view == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
            if (view instanceof View) {
                container.addView((View) view);
                return;
            }
        }
    }
}
