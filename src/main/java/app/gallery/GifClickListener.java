/*
 * Forwards a click on a GIF row to the item listener. The row's adapter position is read from the
 * holder at click time, so a recycled holder reports the row it currently shows.
 */
package app.gallery;

import app.ads2.ItemClickListener;

import android.view.View;

public final class GifClickListener implements View.OnClickListener {

    public final ItemClickListener onItemClickListenerGif;
    public final GifsAdapter.GifViewHolder holder;


    public GifClickListener (ItemClickListener onItemClickListenerGif_, GifsAdapter.GifViewHolder holder_){
        onItemClickListenerGif = onItemClickListenerGif_;
        holder = holder_;
    }

    @Override
    public void onClick(View view) {


        onItemClickListenerGif.onItemClick(holder.getAdapterPosition());

    }

}
