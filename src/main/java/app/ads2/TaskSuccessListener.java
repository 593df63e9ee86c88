package app.ads2;

import com.zalralix.dailywishesgreeings.util.FirebaseImageLoader;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StreamDownloadTask;

import java.io.BufferedInputStream;

/**
 * Hands a finished task's result to a data-fetcher callback. The stream is stored on the fetcher,
 * then delivered to the callback.
 */
public final class TaskSuccessListener implements OnSuccessListener {
    public final FirebaseImageLoader.StorageFetcher holder;
    public final DataFetcher.DataCallback callback;

    @Override
    public final void onSuccess(Object obj) {
        FirebaseImageLoader.StorageFetcher holder2 = this.holder;
        DataFetcher.DataCallback callback2 = this.callback;
        // The cast throws ClassCastException if the task yields any other type.
        holder2.stream = new BufferedInputStream(((StreamDownloadTask.TaskSnapshot) obj).getStream());
        callback2.onDataReady(holder2.stream);
    }

    public TaskSuccessListener(FirebaseImageLoader.StorageFetcher holder2, DataFetcher.DataCallback callback2) {
        this.holder = holder2;
        this.callback = callback2;
    }
}
