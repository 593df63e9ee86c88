/*
 * Callback for a tapped list row; the receiver gets the row's view.
 */
package app.ads2;

import android.view.View;

/**
 * A tap on a list row, given as the tapped view.
 */
public interface ViewClickListener {
    void onClick(View view);
}
