/*
 * Glide RequestBuilder subclass that overrides chainable options and loads, calls the parent, and
 * casts the result back to AppRequestBuilder. Chains that AppRequestManager starts keep this type.
 * The casts hold because the parent methods return this builder or a copy made by clone. Behaviour
 * beyond the parent's is limited to two paths. override(size) maps to a square, and transform
 * routes through D as a required transformation.
 */
package app.ads2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // Passing true makes this a required transformation rather than an optional one.
        return (AppRequestBuilder) D(transformation, true);
    }

    @Override
    public final RequestBuilder load(Object model) {
        // Both load overloads go through O to the parent's load(Object).
        return (AppRequestBuilder) O(model);
    }

    @Override
    public final RequestBuilder load(String model) {
        return (AppRequestBuilder) O(model);
    }

    /**
     * Example: override(200) becomes override(200, 200), which then goes through the two-argument
     * cast below.
     */
    @Override
    public final BaseRequestOptions override(int size) {
        // A square of size by size.
        return (AppRequestBuilder) override(size, size);
    }

    /**
     * transcodeClass fixes the resource type the request produces; AppRequestManager.as passes it
     * in.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public final RequestBuilder addListener(RequestListener listener) {
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public final RequestBuilder listener(RequestListener listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        // The clone is a new instance of this class, so the cast holds and the copy can be changed
        // without touching this builder.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public final BaseRequestOptions lock() {
        // Once locked, Glide throws IllegalStateException on further changes unless the options
        // auto-clone; clone first to modify.
        return (AppRequestBuilder) super.lock();
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        // Requests the resource at this exact width and height in pixels instead of the target's
        // size.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions placeholder(int resId) {
        return (AppRequestBuilder) super.placeholder(resId);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        // Stores the value under the option key and replaces any earlier value for that key.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }

    // Glide's own loadGeneric and transform(transformation, isRequired), which this class can't reach.
    private RequestBuilder O(Object model) {
        return super.load(model);
    }

    /**
     * With isRequired false, optionalTransform is used, which Glide skips for resource types it
     * cannot transform instead of failing.
     */
    private BaseRequestOptions D(Transformation transformation, boolean isRequired) {
        return isRequired ? super.transform(transformation) : super.optionalTransform(transformation);
    }
}
