package ads;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.sm.newadlib.model.Inhousead;

/**
 * Passes the loaded image view, or null on failure, to readyCallback along with the in-house ad it
 * belongs to.
 */
public final class InhouseImageTarget extends n4.d_2 {
    public InhouseImageTarget(ImageView imageView, InhouseContinuationCallback inhouseAds, Inhousead inhousead) {
        super(imageView);
        this.imageView = imageView;
        readyCallback = inhouseAds;
        inHouseAd = inhousead;
    }

    public final ImageView imageView;
    public final InhouseAds.ImageReadyCallback readyCallback;
    public final Inhousead inHouseAd;

    @Override
    public void a(Drawable imagedata) {
        super.a(imagedata);
        System.out.println("Jordan Inhouse setResource ");
        readyCallback.onImageReady(imageView, inHouseAd);
    }

    @Override
    public void c(Object resource) {
        Drawable imageData = (Drawable) resource;
        ((n4.e_2) this).a((Object) imageData);
        // Start the drawable if it is animated, otherwise forget the previous animation
        if (imageData instanceof Animatable) {
            // The animatable is kept in e so that it can be started now.
            e = (Animatable) imageData;
            e.start();
        } else {
            e = null;
        }
        System.out.println("Jordan Inhouse onResourceReady ");
    }

    @Override
    public void f(Drawable imagedata) {
        super.f(imagedata);
        System.out.println("Jordan Inhouse onLoadFailed ");
        // A null view tells the callback that this ad's image failed to load.
        readyCallback.onImageReady(null, inHouseAd);
    }

    @Override
    public void h(Drawable imagedata) {
        super.h(imagedata);
        System.out.println("Jordan Inhouse onLoadStarted ");
    }
}
