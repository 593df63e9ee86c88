package app.gallery;

import app.ads2.ItemClickListener2;

import android.view.View;

public final class GifClickListener implements View.OnClickListener {

    public final ItemClickListener2 onItemClickListenerGif;
    public final GifsAdapter.GifViewHolder holder;


    public GifClickListener (ItemClickListener2 onItemClickListenerGif_, GifsAdapter.GifViewHolder holder_){
        onItemClickListenerGif = onItemClickListenerGif_;
        holder = holder_;
    }

    @Override
    public void onClick(View view) {


        // Position is read at click time, so it follows moved rows. It is NO_POSITION (-1) when
        // the holder is unbound.
        onItemClickListenerGif.onItemClick(holder.getAdapterPosition());

    }

}
