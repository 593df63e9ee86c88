package app.ads2;

/**
 * Each override only narrows the return type, so a chain of calls started here stays
 * AppRequestOptions. Each cast needs the superclass to return this instance or an object of this
 * class.
 */
public final class AppRequestOptions extends m4.h_2 {
    @Override
    public final m4.a_2 C(v3.l_2 transformation) {
        return (AppRequestOptions) D(transformation, true);
    }

    @Override
    public final m4.a_2 E() {
        return (AppRequestOptions) super.E();
    }

    @Override
    public final AppRequestOptions a(m4.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final AppRequestOptions y(p4.b_2 key) {
        return (AppRequestOptions) super.y(key);
    }

    @Override
    public final m4.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone() and d_4() share one copy path.
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public final m4.a_2 d_4() {
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public final m4.a_2 e(Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public final m4.a_2 f(x3.l_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final m4.a_2 h(e4.k_2 strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    public final m4.a_2 i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public final m4.a_2 l() {
        // Sets the flag on this same instance and returns it, without calling the superclass
        // version.
        v = true;
        return this;
    }

    @Override
    public final m4.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final m4.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final m4.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final m4.a_2 t(int width, int height) {
        return (AppRequestOptions) super.t(width, height);
    }

    @Override
    public final m4.a_2 u(int resId) {
        return (AppRequestOptions) super.u(resId);
    }

    @Override
    public final m4.a_2 v() {
        return (AppRequestOptions) super.v();
    }

    @Override
    public final m4.a_2 x(v3.g option, Object value) {
        return (AppRequestOptions) super.x(option, value);
    }

    @Override
    public final m4.a_2 z() {
        return (AppRequestOptions) super.z();
    }
}
