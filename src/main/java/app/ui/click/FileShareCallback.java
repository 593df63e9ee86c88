/*
 * Receives the file that AdUtils produced from a card image and passes it, with the adapter's
 * activity, to AdUtils.shareFile.
 */
package app.ui.click;

import java.io.File;

import app.ads2.AdUtils;

public final class FileShareCallback implements AdUtils.FileCallback {
    public final CardAdapter adapter;

    @Override
    public final void onFileReady(File file) {
        AdUtils.shareFile(adapter.activity, file);
    }

    public FileShareCallback(CardAdapter cardAdapter) {
        this.adapter = cardAdapter;
    }

}
