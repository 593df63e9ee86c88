/*
 * Shares one card's image. A click passes the card's image URL to AdUtils.loadImageAsFile, and a
 * FileShareCallback shares the file that comes back.
 */
package app.ui.click;

import android.view.View;

import app.ads2.AdUtils;

public final class CardImageClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View hView) {
        AdUtils.loadImageAsFile(adapter.activity, adapter.items.get(position).getImage(), new FileShareCallback(adapter));
    }

    public CardImageClickListener(CardAdapter cardAdapter, int i) {
        this.adapter = cardAdapter;
        this.position = i;
    }

}
