/*
 * Forwards a click on a quote row to the StringSelectListener with the holder's adapter position.
 * The position is read when the click happens, not when the listener was built, so recycled
 * holders report their current row.
 */
package app.gallery;

import app.ads2.StringSelectListener;

import android.view.View;

public final class QuoteClickListener implements View.OnClickListener {

    public final StringSelectListener onItemClickListenerQuotes;
    public final QuotesAdapter.QuoteViewHolder holder;


    public QuoteClickListener (StringSelectListener onItemClickListenerQuotes_, QuotesAdapter.QuoteViewHolder holder_){
        onItemClickListenerQuotes = onItemClickListenerQuotes_;
        holder = holder_;
    }

    @Override
    public void onClick(View view) {


        // getAdapterPosition returns RecyclerView.NO_POSITION while the holder's position is
        // unknown, such as during a pending layout, and that value is passed on unchanged.
        onItemClickListenerQuotes.onItemClick(holder.getAdapterPosition());

    }

}
