/*
 * Previews one saved card image, whose location arrives as the "imgUrl" extra, with share and
 * delete buttons and a banner ad. Two AsyncTasks do the file work. ImageTask wraps a path in a
 * File and hands it to the share helper. DeleteFileTask removes the file, asks the media scanner
 * to rescan the path, then closes the screen.
 */
package com.zalralix.dailywishesgreeings.preview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalralix.dailywishesgreeings.R;

import app.card.listeners.CreateCardActionListener;
import app.card.listeners.ShareClickListener;
import app.ads2.AdUtils;

import java.io.File;
import java.io.IOException;

public class SavedCardsPreviewActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public Toolbar toolbar;
    public TextView shareButton, deleteButton;
    public ImageView cardImage;
    public String imageUrl;

    /**
     * Refers to this same instance and is set in onCreate.
     */
    public SavedCardsPreviewActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved__cards__preview);
        toolbar = findViewById(R.id.toolbar);
        shareButton = findViewById(R.id.share_img) ;
        deleteButton = findViewById(R.id.delete_img);
        activity = this ;
        cardImage = findViewById(R.id.cardImg);
        AdUtils.setupToolbar(this,toolbar,"Saved Item");
        shareButton.setOnClickListener(new ShareClickListener(this,2));
        deleteButton.setOnClickListener(new CreateCardActionListener(this,2));
        // The value is kept in a field rather than a local so it can be read after onCreate; it is
        // null when the extra is absent.
        imageUrl = getIntent().getStringExtra("imgUrl");
        AdUtils.loadImage(cardImage, imageUrl);
        AdUtils.loadBannerAd(this,findViewById(R.id.smLargeBannerAdContainer));
    }

    /**
     * Shares the saved file at the given path through the share sheet.
     */
    public final class ImageTask extends AsyncTask {
        public String filePath;
        public ImageTask(String path) {
            filePath = path;
        }
        @Override
        public final Object doInBackground(Object[] params) {
            // Building the File does not touch the disk, and the result is passed unchanged to
            // onPostExecute.
            return new File(filePath);
        }
        @Override
        public final void onPostExecute(Object file) {
            // onPostExecute runs on the main thread, where the share helper receives this activity
            // as its context.
            AdUtils.shareFile(SavedCardsPreviewActivity.this, (File) file);
        }
    }

    /**
     * Deletes the file at filePath on a worker thread, trying up to three ways, and finishes the
     * activity afterwards.
     */
    public final class DeleteFileTask extends AsyncTask {

        public String filePath ;
        public DeleteFileTask(String path){
            filePath = path ;
        }
        @Override
        public final Object doInBackground(Object[] params) {
            File file = new File(filePath);
            Context context = SavedCardsPreviewActivity.this ;
            // Only this first attempt's result decides whether the media scanner is notified
            // below.
            boolean deleted = file.delete();
            if (file.exists()) {
                    try {
                        // If the plain path still exists, the canonical path, with links and
                        // relative parts resolved, is tried next.
                        file.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // doInBackground runs off the main thread, so the toast is posted to the
                        // UI thread.
                        runOnUiThread(() -> Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show());
                    }
                    if (file.exists()) {
                        // Last try: Context.deleteFile looks up the bare name in the app's private
                        // files directory, not the file's own folder.
                        context.deleteFile(file.getName());
                    }
                }
            if (deleted){
                // Scanning the now-missing path lets the media store drop its entry, so galleries
                // stop listing the card.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
            }
            return null ;
        }
        @Override
        public final void onPostExecute(Object result){
            super.onPostExecute(result);
            // The activity finishes on the main thread after the deletion steps, whatever their
            // outcome.
            SavedCardsPreviewActivity.this.finish();
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

}
