package app.ads2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Makes the builders and options this manager hands out use the App subclasses.
 */
public final class AppRequestManager extends RequestManager {
    @Override
    public final void r(m4.h_2 requestOptions) {
        // Foreign options are merged into a fresh AppRequestOptions, so the stored options always
        // have the subclass type.
        if (requestOptions instanceof AppRequestOptions) {
            super.r(requestOptions);
        } else {
            super.r(new AppRequestOptions().a(requestOptions));
        }
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // The casts in the overrides below hold only when the superclass creates its builders
        // through as().
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder b() {
        return (AppRequestBuilder) super.b();
    }

    @Override
    public final RequestBuilder g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public final RequestBuilder m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final RequestBuilder n(Object model) {
        return (AppRequestBuilder) super.n(model);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (AppRequestBuilder) super.load(str);
    }
}
