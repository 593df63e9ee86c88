/*
 * Shows a list of Firebase Storage references as image rows. Each row is inflated from a layout,
 * and Glide loads that row's storage reference into its image view with a loading placeholder. A
 * click on a row goes to a DialogClickListener built from the shared item listener and the row's
 * holder.
 */
package app.gallery;

import app.ads2.ItemClickListener;

import app.card.listeners.DialogClickListener;

import com.google.firebase.storage.StorageReference;

import home.frames.ui.FramesFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.bumptech.glide.Glide;

import java.util.List;

public final class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.FrameViewHolder> {
    /**
     * The adapter keeps the caller's list rather than a copy. Its size gives the row count and
     * each position indexes it directly, so the list must not change without the adapter being
     * told.
     */
    public final List<StorageReference> frames;
    public final ItemClickListener onItemClickListener;
    public final Context context;


    public FramesAdapter(List<StorageReference> frames, Context context, FramesFragment.FrameClickListener onItemClickListener) {
        this.frames = frames;
        this.context = context;
        this.onItemClickListener = onItemClickListener;


    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {

        // RecyclerView passes positions in 0..getItemCount()-1, so this lookup stays in range
        // while the list is unchanged.
        StorageReference df = frames.get(position);


        Glide.with(context).load(df).centerCrop().placeholder(R.drawable.loading).fitCenter()
                .into(holder.imageView);

    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_raw_item, parent, false), onItemClickListener);
    }
    @Override
    public int getItemCount() {
        return frames.size();
    }



    public static final class FrameViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public static final int VIEW_TYPE = 0;

        public FrameViewHolder(View view, ItemClickListener onItemClickListener ) {
            super(view);
            imageView = view.findViewById(R.id.frames_view);
            // The listener is attached once, when the holder is created, not on each bind, so a
            // recycled holder keeps it when shown for another row.
            view.setOnClickListener(new DialogClickListener(onItemClickListener,1,this));

        }

    }


}
