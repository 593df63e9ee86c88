/*
 * Shows one frame over a photo the user adds and lets the framed card be shared. Two result
 * launchers are registered when the activity is constructed, one to pick content and one to take a
 * picture. Both feed PhotoResultCallback, and the two differ only by mode. onCreate lists the
 * category folder again through FramesViewModel and gives the result to PreviewImageObserver
 * together with the start index from the intent. imageUri must be set before the camera launcher
 * starts, because that result reports only success and the callback then loads imageUri.
 */
package com.zalralix.dailywishesgreeings.frame;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ads2.AdUtils;
import app.ui.FramesBinding;

import com.bumptech.glide.Glide;
import com.zalralix.dailywishesgreeings.R;

import frames.PreviewImageObserver;

import kotlin.jvm.internal.Ref;

/**
 * The chosen frame ("position" in the folder "path") over the user's photo, from the gallery or
 * the camera, which the user drags, pinches and rotates; save and share take the framed card.
 */
public final class FramesPreviewActivity extends AppCompatActivity {
    public static final int STATIC_INIT = 0;
    public FramesBinding binding;
    /** The add-photo dialog (gallery or camera). */
    public Dialog dialog;
    /** The camera's target file, set before the camera starts. */
    public Uri imageUri;
    /**
     * Registration runs in the field initialiser, before onCreate, because the activity result API
     * requires registration before the activity is started.
     */
    public final ActivityResultLauncher<String> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new PhotoResultCallback(this, 0));
    /**
     * TakePicture writes into the Uri given at launch and returns only a Boolean, so the callback
     * has to read imageUri to find the picture.
     */
    public final ActivityResultLauncher<Uri> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), new PhotoResultCallback(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FramesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbarBinding.rootView);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.arrowback24_white);
        }
        AdUtils.loadBannerAd(this, binding.gifAddContainer);
        // The index sits in a mutable IntRef, so PreviewImageObserver shares one holder instead of
        // getting a fixed int.
        Ref.IntRef position = new Ref.IntRef();
        // If the position extra is missing, the preview opens at the first frame, index 0.
        position.element = getIntent().getIntExtra("position", 0);
        new ViewModelProvider(this).get(FramesViewModel.class).loadFrames(getIntent().getStringExtra("path"))
                .observe(this, new PreviewImageObserver(this, position));
        binding.shareButton.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public final FramesBinding getBinding() {
        return binding;
    }

    /** Mode 0 puts the gallery's photo in the frame, mode 1 the camera's (when it took one). */
    public static final class PhotoResultCallback implements ActivityResultCallback {
        public final FramesPreviewActivity activity;
        public final int mode;

        public PhotoResultCallback(FramesPreviewActivity activity, int mode) {
            this.activity = activity;
            this.mode = mode;
        }

        @Override
        public void onActivityResult(Object result) {
            // Mode 0 receives the picked Uri directly, which is null if the user backs out. Mode 1
            // receives a Boolean and uses imageUri only when it is TRUE. A cancelled or failed
            // capture, or a null result, gives null and leaves the current image in place.
            Uri photo = mode == 0 ? (Uri) result : Boolean.TRUE.equals(result) ? activity.imageUri : null;
            if (photo != null) {
                // The activity is the Glide scope, so the load follows this activity's lifecycle.
                Glide.with(activity).load(photo).into(activity.getBinding().fileImage);
            }
        }
    }

    /** Shares the framed card as a picture. */
    public static final class ShareClickListener implements View.OnClickListener {
        public final FramesPreviewActivity activity;

        public ShareClickListener(FramesPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // AdUtils.shareImage receives the whole frameCard view, with frame and photo together.
            AdUtils.shareImage(activity, activity.getBinding().frameCard);
        }
    }
}
