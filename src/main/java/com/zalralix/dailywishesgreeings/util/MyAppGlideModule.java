package com.zalralix.dailywishesgreeings.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import app.glide.a_2;

import xa.k_2;

/**
 * Registers FirebaseImageLoader.Factory so that Glide can load k_2 models as InputStream data.
 */
public final class MyAppGlideModule extends a_2 {
    @Override
    public final void b(Context context, Glide glide, Registry registry) {
        registry.a(k_2.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
