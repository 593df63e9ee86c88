/*
 * Glide target that puts an in-house ad image into its ImageView and reports the outcome to an
 * ImageReadyCallback: the view on success, null on failure. An animated drawable is started after
 * it is set.
 */
package ads;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sm.newadlib.model.Inhousead;

public final class InhouseImageTarget extends DrawableImageViewTarget {
    public InhouseImageTarget(ImageView imageView, InhouseContinuationCallback inhouseAds, Inhousead inhousead) {
        super(imageView);
        this.imageView = imageView;
        readyCallback = inhouseAds;
        inHouseAd = inhousead;
    }

    public final ImageView imageView;
    public final InhouseAds.ImageReadyCallback readyCallback;
    public final Inhousead inHouseAd;
    private Animatable animatable;

    /**
     * Each call notifies the callback. The Glide base class may also call this when a load starts
     * or fails, so the callback can fire more than once per request.
     */
    @Override
    public void setResource(Drawable imagedata) {
        super.setResource(imagedata);
        System.out.println("Jordan Inhouse setResource ");
        readyCallback.onImageReady(imageView, inHouseAd);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable imageData = resource;
        // Sets the drawable and notifies the callback before any animation starts.
        setResource(imageData);
        // Start the drawable if it is animated, otherwise forget the previous animation
        if (imageData instanceof Animatable) {
            // The animatable is kept so that it can be started now.
            animatable = (Animatable) imageData;
            // Started only after setResource has placed the drawable in the view.
            animatable.start();
        } else {
            // No reference to an earlier animated image is kept.
            animatable = null;
        }
        System.out.println("Jordan Inhouse onResourceReady ");
    }

    @Override
    public void onLoadFailed(Drawable imagedata) {
        super.onLoadFailed(imagedata);
        System.out.println("Jordan Inhouse onLoadFailed ");
        // A null view signals failure, so the receiver must accept null.
        readyCallback.onImageReady(null, inHouseAd);
    }

    @Override
    public void onLoadStarted(Drawable imagedata) {
        super.onLoadStarted(imagedata);
        System.out.println("Jordan Inhouse onLoadStarted ");
    }
}
