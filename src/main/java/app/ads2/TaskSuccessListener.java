package app.ads2;

import com.zalralix.dailywishesgreeings.util.StorageLoader;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Hands a finished task's result to a data-fetcher callback. The stream is stored on the fetcher,
 * then delivered to the callback.
 */
public final class TaskSuccessListener implements OnSuccessListener {
    public final StorageLoader.StorageFetcher holder;
    public final DataFetcher.DataCallback callback;

    @Override
    public final void onSuccess(Object obj) {
        StorageLoader.StorageFetcher holder2 = this.holder;
        DataFetcher.DataCallback callback2 = this.callback;
        // The cast throws ClassCastException if the task yields any other type.
        holder2.stream = ((xa.t_2.c_2) obj).this$0.r;
        callback2.onDataReady(holder2.stream);
    }

    public TaskSuccessListener(StorageLoader.StorageFetcher holder2, DataFetcher.DataCallback callback2) {
        this.holder = holder2;
        this.callback = callback2;
    }
}
