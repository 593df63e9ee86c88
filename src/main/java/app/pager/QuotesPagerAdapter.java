/*
 * Backs the quote pager, one page per quote; the copy and share actions read the shown quote back
 * out of quotes by the pager's current index.
 */
package app.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;

import java.util.List;

/**
 * The pages of the quote pager: one quote a page.
 */
public final class QuotesPagerAdapter extends RecyclerView.Adapter<QuotesPagerAdapter.QuoteViewHolder> {
    public final Context context;
    /**
     * Kept by reference; its order must match page order, since quotes.get(currentItem) is taken
     * as the visible quote.
     */
    public final List<String> quotes;

    public QuotesPagerAdapter(Context context, List<String> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_pager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder holder, int position) {
        holder.textView.setText(quotes.get(position));
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public static final class QuoteViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public QuoteViewHolder(View view) {
            super(view);
            // Looked up once when the page view is made; onBindViewHolder only swaps the text.
            textView = view.findViewById(R.id.quote_page_text);
        }
    }
}
