/*
 * A file callback switched by mode: mode 1 passes the ready file and the activity to
 * AdUtils.shareFile, and every other mode ignores the file. This lets one class serve several file
 * actions.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import java.io.File;

import app.ads2.AdUtils;

/**
 * Receives the downloaded file of the GIF pager's current page; mode 1 shares it.
 */
public final class ShareFileCallback implements AdUtils.FileCallback {
    public final Activity activity;
    public final int mode;

    public ShareFileCallback(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onFileReady(File file) {
        switch (mode) {
            case 1:
                AdUtils.shareFile(activity, file);
                break;
            default:
                break;
        }
    }
}
