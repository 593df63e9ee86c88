package app.card.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * One listener class for several clicks, chosen by mode: 1 closes a dialog (the exit dialog's
 * cancel), 3 goes back (a toolbar's back arrow).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public NavigationClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1:
                ((Dialog) target).dismiss();
                break;
            case 3:
                ((Activity) target).onBackPressed();
                break;
            default:
                break;
        }
    }
}
