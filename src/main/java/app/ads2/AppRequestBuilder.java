package app.ads2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Builder counterpart of AppRequestOptions. Each override casts the superclass result back to this
 * class, so chained calls keep the subtype. TranscodeType only types clone().
 */
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final m4.a_2 C(v3.l_2 transformation) {
        return (AppRequestBuilder) D(transformation, true);
    }

    @Override
    public final RequestBuilder M(Object model) {
        return (AppRequestBuilder) O(model);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (AppRequestBuilder) O(str);
    }

    @Override
    public final m4.a_2 s() {
        // A fixed size of 100 by 100.
        return (AppRequestBuilder) t(100, 100);
    }

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final m4.a_2 E() {
        return (AppRequestBuilder) super.E();
    }

    @Override
    public final RequestBuilder F(m4.g listener) {
        return (AppRequestBuilder) super.F(listener);
    }

    @Override
    public final RequestBuilder G_2(m4.a_2 options) {
        return (AppRequestBuilder) super.G_2(options);
    }

    @Override
    public final RequestBuilder L(m4.g listener) {
        return (AppRequestBuilder) super.L(listener);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final m4.a_2 a(m4.a_2 options) {
        // a() delegates to G_2, so both apply options the same way.
        return (AppRequestBuilder) super.G_2(options);
    }

    @Override
    public final m4.a_2 c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public final m4.a_2 d_4() {
        // d_4() returns clone(), so both give the same copy.
        return clone();
    }

    @Override
    public final m4.a_2 e(Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final m4.a_2 f(x3.l_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public final m4.a_2 h(e4.k_2 strategy) {
        return (AppRequestBuilder) super.h(strategy);
    }

    @Override
    public final m4.a_2 i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public final m4.a_2 l() {
        // Sets the flag on this builder directly and returns it.
        v = true;
        return this;
    }

    @Override
    public final m4.a_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final m4.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public final m4.a_2 p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public final m4.a_2 t(int width, int height) {
        return (AppRequestBuilder) super.t(width, height);
    }

    @Override
    public final m4.a_2 u(int resId) {
        return (AppRequestBuilder) super.u(resId);
    }

    @Override
    public final m4.a_2 v() {
        return (AppRequestBuilder) super.v();
    }

    @Override
    public final m4.a_2 x(v3.g option, Object value) {
        return (AppRequestBuilder) super.x(option, value);
    }

    @Override
    public final m4.a_2 y(p4.b_2 key) {
        return (AppRequestBuilder) super.y(key);
    }

    @Override
    public final m4.a_2 z() {
        return (AppRequestBuilder) super.z();
    }
}
