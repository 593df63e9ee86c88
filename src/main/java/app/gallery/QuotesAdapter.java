/*
 * Shows a list of quote strings, one row each, and sends row taps to a StringSelectListener
 * through a per-row QuoteClickListener.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.StringSelectListener;

import com.zalralix.dailywishesgreeings.R;

import java.util.List;

/**
 * The quote list: one row a quote; a tapped row reports its position to the listener.
 */
public final class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QuoteViewHolder> {
    /**
     * Kept by reference, not copied: changes to the caller's list show only after a notify call.
     */
    public final List<String> quotes;
    public final Context context;
    public final StringSelectListener listener;

    public QuotesAdapter(List<String> quotes, Context context, StringSelectListener listener) {
        this.quotes = quotes;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_row_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder holder, int position) {
        // position indexes straight into quotes, so this and getItemCount must read the same list.
        holder.textView.setText(quotes.get(position));
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public static final class QuoteViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public QuoteViewHolder(View view, StringSelectListener listener) {
            super(view);
            textView = view.findViewById(R.id.quote_row_text);
            // Set once per holder here, not on every bind, and given the holder itself rather than
            // a fixed index, so a recycled row keeps a single listener.
            view.setOnClickListener(new QuoteClickListener(listener, this));
        }
    }
}
