/*
 * Reads the card image from app-private storage, using the file name passed in the intent, and
 * decodes it straight into the ImageView. It then wires the two buttons, handing this activity to
 * each listener. The Binding is created once in onCreate, and getBinding exposes it to other code.
 */
package com.zalralix.dailywishesgreeings.createCard;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralix.dailywishesgreeings.R;

import java.io.FileInputStream;
import java.io.IOException;

import app.card.listeners.ActionClickListener;
import app.card.listeners.PreviewClickListener;

/**
 * Shows the card drawn by the editor, read from the app's file named by extra "bitimgkey", with
 * save and share buttons.
 */
public final class CardpreviewActivity extends AppCompatActivity {
    public static int INIT_MARKER;

    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    /** The views of activity_cardpreview. */
    public static final class Binding {
        public final ImageView cardimgid;
        public final View saveButton;
        public final View shareButton;

        public Binding(View root) {
            cardimgid = root.findViewById(R.id.cardimgid);
            saveButton = root.findViewById(R.id.savebtn);
            shareButton = root.findViewById(R.id.sharebtn);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardpreview);
        binding = new Binding(findViewById(R.id.cardpreviewroot));
        String fileName = getIntent().getStringExtra("bitimgkey");
        // With no file name, the image stays empty, but both buttons are still wired below.
        if (fileName != null) {
            // try-with-resources closes the stream even if decoding fails. A missing file raises
            // FileNotFoundException, which is an IOException, so it is only printed.
            try (FileInputStream in = openFileInput(fileName)) {
                // decodeStream returns null for data it cannot decode, which leaves the view
                // blank.
                binding.cardimgid.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        binding.saveButton.setOnClickListener(new ActionClickListener(this, 0));
        binding.shareButton.setOnClickListener(new PreviewClickListener(this, 0));
    }
}
