/*
 * An observer that, each time it receives a list of storage references, sets a new FrameAdapter
 * over that list on the RecyclerView. Taps are wired to a FrameClickListener that carries the
 * view, the activity and the path.
 */
package frames;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.frame.FrameCatActivity;

import java.util.List;

import com.google.firebase.storage.StorageReference;

public final class FrameCatObserver implements Observer {
    public final FrameCatActivity activity;
    public final RecyclerView recyclerView;
    public final String path;

    public FrameCatObserver(RecyclerView recyclerView, FrameCatActivity activity, String path) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.path = path;
    }

    @Override
    public final void onChanged(Object value) {
        // The unchecked cast assumes the observed value is a list of StorageReference; each change
        // builds a new adapter rather than updating the old one.
        List<? extends StorageReference> frames = (List<? extends StorageReference>) value;

        Context context = recyclerView.getContext();
        recyclerView.setAdapter(new FrameAdapter(frames, context, new FrameCatActivity.FrameClickListener(recyclerView, activity, path)));
    }
}
