/*
 * On a tap, looks up the SubCatModel at the stored position in the adapter's current items, then
 * passes the position and model to the adapter's SubCatListener.
 */
package app.ui.click;

import android.view.View;

public final class SubCatItemClickListener implements View.OnClickListener {
    public final SubCatAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View hView) {
        SubCatListener subCatListener = adapter.listener;
        int i = position;
        subCatListener.onItemClick(i, adapter.items.get(i));
    }

    public SubCatItemClickListener(SubCatAdapter subCatAdapter, int i) {
        this.adapter = subCatAdapter;
        this.position = i;
    }

}
