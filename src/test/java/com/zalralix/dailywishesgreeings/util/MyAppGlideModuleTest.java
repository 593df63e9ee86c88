/*
 * Starts ContentServer, then asks Glide, under Robolectric with native graphics, to load a
 * Firebase Storage reference into an ImageView. It checks that the view ends up with a decoded
 * bitmap of the expected colour. Glide delivers its result on the main looper, so the test idles
 * that looper by hand while it waits.
 */
package com.zalralix.dailywishesgreeings.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import app.ads2.AppRequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.storage.FirebaseStorage;
import contentserver.ContentServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAppGlideModuleTest {

    @Test
    public void glideLoadsAStorageReferenceIntoAnImageView() throws Exception {
        ContentServer.start();
        Context context = RuntimeEnvironment.getApplication();
        ImageView image = new ImageView(context);
        // Gives the unattached view a 20 by 20 size. Glide's view target waits for a non-zero size
        // before it starts a load, and nothing else lays this view out.
        image.layout(0, 0, 20, 20);

        RequestManager glide = Glide.with(context);
        // Fails unless Glide.with returns the app's AppRequestManager rather than a plain
        // RequestManager.
        assertTrue(glide instanceof AppRequestManager);
        glide.load(FirebaseStorage.getInstance().getReference().child("test/pixel.png")).into(image);
        // Polls at most 250 rounds of idle plus 20 ms, about 5 s in all, and stops as soon as a
        // drawable arrives.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // The red of stubs/content/storage/test/pixel.png.
        assertEquals(Color.rgb(0xd0, 0x30, 0x30), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1));
    }
}
