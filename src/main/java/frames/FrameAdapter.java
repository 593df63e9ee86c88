/*
 * A RecyclerView adapter that shows frame images given as Firebase Storage references, one per row
 * inflated from frames_raw_item. Each image is loaded through Glide with a loading placeholder.
 * Taps reach the listener built by FrameCatActivity through an ItemClickListener of type 0 on each
 * holder, which reports the row position.
 */
package frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.frame.FrameCatActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import ads.OnItemClickListener;

import com.google.firebase.storage.StorageReference;

public final class FrameAdapter extends RecyclerView.Adapter {
    public final List<StorageReference> frames;
    public final Context context;
    public final OnItemClickListener listener;

    /**
     * The raw List is kept by reference as a list of StorageReference with no element check, and
     * getItemCount reads its size on every call.
     */
    public FrameAdapter(List frames, Context context, FrameCatActivity.FrameClickListener listener) {
        super();
        this.frames = frames;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        Glide.with(context)
                .load(frames.get(position))
                .centerCrop()
                .placeholder(R.drawable.loading)
                .fitCenter()
                .into(holder.imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.frames_raw_item,
                parent, false
        );
        return new FrameViewHolder(view, listener);
    }

    @Override
    public final int getItemCount() {
        return frames.size();
    }

    /**
     * Static, since it needs nothing from the adapter; ItemClickListener type 0 sends its clicks
     * to onHolderClick, which reports this holder's adapter position.
     */
    public static final class FrameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public FrameViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.frames_view);
            view.setOnClickListener(new ItemClickListener(onItemClickListener, 0, this));
        }
    }
}
