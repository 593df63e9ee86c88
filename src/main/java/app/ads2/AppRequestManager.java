/*
 * RequestManager subclass whose as() creates AppRequestBuilder instances. asBitmap, asGif,
 * downloadOnly and load all build through the parent's as(), so each returns that builder type and
 * the casts hold. setRequestOptions ensures the stored default options are always
 * AppRequestOptions.
 */
package app.ads2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    @Override
    public final void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            // Options already of this type are stored as given.
            super.setRequestOptions(requestOptions);
        } else {
            // Other options are copied onto a fresh AppRequestOptions via apply, so later casts to
            // AppRequestOptions succeed.
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Every typed request this manager starts is built here, which is what makes the casts in
        // the methods below valid.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder asGif() {
        return (AppRequestBuilder) super.asGif();
    }

    @Override
    public final RequestBuilder downloadOnly() {
        return (AppRequestBuilder) super.downloadOnly();
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(String model) {
        return (AppRequestBuilder) super.load(model);
    }
}
