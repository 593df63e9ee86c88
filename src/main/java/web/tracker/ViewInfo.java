package web.tracker;

import android.view.View;

public final class ViewInfo {
    public final nb.e_2 viewPurpose;
    public final sb.a_2 viewWrapper;
    public final String viewClassName;
    public final String url;


    public ViewInfo(View view, nb.e_2 viewPurpose) {
        // url is always null for entries built from a View.
        this.url = null;
        this.viewWrapper = new sb.a_2(view);
        // getCanonicalName returns null for anonymous and local view classes.
        this.viewClassName = view.getClass().getCanonicalName();
        this.viewPurpose = viewPurpose;
    }
}
