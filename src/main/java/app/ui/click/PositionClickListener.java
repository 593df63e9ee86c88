/*
 * One click listener shared by two adapters, chosen by mode. Mode 0 saves a CardAdapter item's
 * image with AdUtils.saveImage. Any other mode passes the position and the SubCatAdapter item to
 * that adapter's SubCatListener.
 */
package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdUtils;

public final class PositionClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    @Override
    public final void onClick(View hView) {

        switch (mode) {
            case 0: {
                CardAdapter cardAdapter = (CardAdapter) adapter;
                AdUtils.saveImage(cardAdapter.activity, cardAdapter.items.get(position).getImage());
                break;
            }

            default: {
                // The mode must match the adapter type; otherwise this unchecked cast throws
                // ClassCastException.
                SubCatAdapter subCatAdapter = (SubCatAdapter) adapter;
                subCatAdapter.listener.onItemClick(position, subCatAdapter.items.get(position));
                break;
            }
        }


    }



    public PositionClickListener(RecyclerView.Adapter adapter, int position,int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

}
