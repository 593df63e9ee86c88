package app.ads2;

import java.io.File;

/**
 * Passes the loaded file to the callback. On failure it passes null, so the callback sees both
 * outcomes.
 */
public final class FileRequestListener implements m4.g<File> {
    public final AdUtils.FileCallback callback;

    @Override
    public final void g(Object resource, Object model, v3.a_2 dataSource) {
        File file = (File) resource;
        this.callback.onFileReady(file);
    }

    public FileRequestListener(AdUtils.FileCallback fileCallback) {
        this.callback = fileCallback;
    }

    @Override
    public final void a(x3.r exception, n4.g target) {
        this.callback.onFileReady(null);
    }
}
