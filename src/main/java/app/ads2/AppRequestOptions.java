/*
 * RequestOptions subclass whose overrides call the parent and narrow the return type to
 * AppRequestOptions. Option chains on instances that AppRequestManager stores therefore keep this
 * type. The casts hold because the parent methods return this instance or a clone of it. transform
 * goes through D as a required transformation.
 */
package app.ads2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public final AppRequestOptions transform(Transformation<Bitmap> transformation) {
        // Required, so unlike optionalTransform it is not silently skipped for resource types it
        // cannot apply to.
        return (AppRequestOptions) D(transformation, true);
    }

    @Override
    public final AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public final AppRequestOptions apply(BaseRequestOptions<?> options) {
        // Copies the set options of the other instance onto this one; values it sets replace
        // existing ones.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public final AppRequestOptions autoClone() {
        // After autoClone, changing locked options works on a copy instead of throwing
        // IllegalStateException.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final AppRequestOptions clone() {
        // Returns a separate instance of this class, so changes to the copy leave this one
        // unchanged.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public final AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public final AppRequestOptions lock() {
        // Locks this same instance and returns it.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public final AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public final AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final AppRequestOptions override(int width, int height) {
        // Width and height in pixels; the loaded resource is sized to them instead of the target's
        // size.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final AppRequestOptions placeholder(int resId) {
        return (AppRequestOptions) super.placeholder(resId);
    }

    @Override
    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public final <Y> AppRequestOptions set(Option<Y> option, Y value) {
        // Stores the value under the option key and replaces any earlier value for it.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    // Glide's own transform(transformation, isRequired), which this class can't reach.
    private RequestOptions D(Transformation<Bitmap> transformation, boolean isRequired) {
        return isRequired ? super.transform(transformation) : super.optionalTransform(transformation);
    }
}
