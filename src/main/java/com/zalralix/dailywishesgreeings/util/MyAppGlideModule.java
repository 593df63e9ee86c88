/*
 * Hooks FirebaseImageLoader into Glide at startup, so StorageReference objects can be passed to
 * Glide's load calls.
 */
package com.zalralix.dailywishesgreeings.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * Registers FirebaseImageLoader.Factory so that Glide can load StorageReference models as InputStream data.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // append places this loader after any already registered for the same model and data
        // types, so those are tried first.
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
