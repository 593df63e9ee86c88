/*
 * Connects a storage stream download to Glide: on success it wraps the task's stream in a buffered
 * stream, stores it on the fetcher and passes it to Glide's data callback.
 */
package app.ads2;

import com.zalralix.dailywishesgreeings.util.FirebaseImageLoader;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StreamDownloadTask;

import java.io.BufferedInputStream;

public final class TaskSuccessListener implements OnSuccessListener {
    public final FirebaseImageLoader.StorageFetcher holder;
    public final DataFetcher.DataCallback callback;

    @Override
    public final void onSuccess(Object snapshot) {
        // The raw snapshot is cast to a StreamDownloadTask snapshot, and its stream is stored on
        // the holder before Glide receives the same object.
        holder.stream = new BufferedInputStream(((StreamDownloadTask.TaskSnapshot) snapshot).getStream());
        callback.onDataReady(holder.stream);
    }

    public TaskSuccessListener(FirebaseImageLoader.StorageFetcher holder, DataFetcher.DataCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }
}
