/*
 * Copies a fetched file into the app's external files folder under Collection and the app name.
 * The copy is named by the current time in milliseconds followed by prefix, which stays empty.
 */
package app.gif;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.gif.GifActivity;

import app.ads2.AdUtils;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileSaveCallback implements AdUtils.FileCallback {
    public final GifActivity activity;
    public final String prefix;

    public FileSaveCallback(GifActivity gifActivity) {
        this.activity = gifActivity;
        this.prefix = "";
    }

    @Override
    public final void onFileReady(File file) {
        File collectionDir = new File(this.activity.getExternalFilesDir(null) + "/Collection/" + this.activity.getResources().getString(R.string.app_name));
        StringBuilder sb = new StringBuilder();
        sb.append("Dana card");
        sb.append(collectionDir);
        System.out.println(sb.toString());
        // mkdirs also creates missing parent folders; its result is not checked.
        if (!collectionDir.exists()) {
            collectionDir.mkdirs();
        }
        File savedFile = new File(collectionDir.getAbsolutePath(),
                new StringBuilder().append(System.currentTimeMillis()).append(this.prefix).toString());
        // A null file gives no copy. With overwrite false, copyTo throws if a file with the same
        // timestamp name already exists; 8192 is the buffer size in bytes.
        if (file != null) {
            FilesKt.copyTo(file, savedFile, false, 8192);
        }
    }
}
