/*
 * Adapter over the list of TextItem it is given, kept by reference. Rows are inflated from the
 * fontitem layout, and each holder wires its view to a HolderClickListener carrying the shared
 * ItemClickListener. Binding sets the row's typeface from the activity's assets. Because the list
 * is shared, changes to it show only after a notify call.
 */
package tornero;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.ArrayList;

import app.ads2.ItemClickListener;
import models.TextItem;

/**
 * Lists the fonts, each row written in its own font.
 */
public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    public final ArrayList<TextItem> fonts;
    public final CreateCardActivity activity;
    /**
     * Typed as ItemClickListener, so CreateCardActivity.FontClickListener must implement that
     * interface for the constructor's assignment to compile.
     */
    public final ItemClickListener listener;

    public FontAdapter(ArrayList<TextItem> fonts, CreateCardActivity activity, CreateCardActivity.FontClickListener listener) {
        this.fonts = fonts;
        this.activity = activity;
        this.listener = listener;
    }

    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public FontViewHolder(View view, ItemClickListener listener) {
            super(view);
            this.text = view.findViewById(R.id.fonttextview);
            // Wired once when the holder is created, not on each bind, so recycled rows keep the
            // same listener.
            view.setOnClickListener(new HolderClickListener(listener, this, 0));
        }
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fontitem, parent, false);
        return new FontViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // createFromAsset reads the font file on every bind: "script.ttf" loads fonts/script.ttf,
        // and a missing file makes it throw.
        holder.text.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + fonts.get(position).font));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
