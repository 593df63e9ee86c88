/*
 * Glide listener that forwards a download result to a FileCallback: the file on success, null on
 * failure.
 */
package app.ads2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public final class FileRequestListener implements RequestListener<File> {
    public final AdUtils.FileCallback callback;

    @Override
    public final boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        File file = resource;
        this.callback.onFileReady(file);
        // Returning false lets Glide go on to notify the target as usual.
        return false;
    }

    public FileRequestListener(AdUtils.FileCallback fileCallback) {
        this.callback = fileCallback;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<File> target, boolean isFirstResource) {
        // Null is the failure signal, so every FileCallback must check for it, as shareFile does.
        this.callback.onFileReady(null);
        return false;
    }
}
