/*
 * Records a view with its obstruction purpose, keeping the view wrapped in sb.ViewReference
 * together with its class's canonical name. This constructor always leaves url null.
 */
package web.tracker;

import android.view.View;

public final class ViewInfo {
    public final nb.FriendlyObstructionPurpose viewPurpose;
    public final sb.ViewReference viewWrapper;
    public final String viewClassName;
    public final String url;


    public ViewInfo(View view, nb.FriendlyObstructionPurpose viewPurpose) {
        this.url = null;
        this.viewWrapper = new sb.ViewReference(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.viewPurpose = viewPurpose;
    }
}
