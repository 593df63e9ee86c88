/*
 * Drives the frame screens under Robolectric and checks what they show by reading pixels from
 * their bitmaps. A tap in the category list opens FrameCatActivity, and a tap there opens
 * FramesPreviewActivity. Helpers wait with idleUntil for loading that finishes later, fake gallery
 * and camera results through the shadow activity, and write tiny solid-colour PNGs to use as
 * photos. Other helpers build multi-pointer MotionEvents to drag, pinch and rotate the photo. The
 * photo and save tests start from preview(), which first checks that frame_1 is on screen.
 */
package com.zalralix.dailywishesgreeings.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import support.AppTestSupport;

/**
 * Native graphics gives bitmaps real pixels, and every colour assertion in this class depends on
 * that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest extends AppTestSupport {
    /** The border colours of stubs/content/storage/frames/Love/frame_1.png and frame_2.png. */
    static final int FRAME_1 = Color.rgb(0xd3, 0x2f, 0x2f);
    static final int FRAME_2 = Color.rgb(0x69, 0x17, 0x17);

    @Test
    public void aCategoryListsItsFramesAndThePreviewShowsTheChosenOne() {
        FrameActivity categories = Robolectric.buildActivity(FrameActivity.class).setup().get();
        // The content's daily wishes: Good Morning, Birthday, Love.
        Intent open = tap(categories, categories.binding.recyclerView, 3, 2);
        assertEquals("frames/Love", open.getStringExtra("path"));
        // The intent returned by tap carries the "path" extra into FrameCatActivity unchanged.
        FrameCatActivity frames = Robolectric.buildActivity(FrameCatActivity.class, open).setup().get();
        // Position 1 of the Love frames is frame_2, so the preview's corner pixel must be FRAME_2
        // and not FRAME_1.
        FramesPreviewActivity preview = Robolectric.buildActivity(FramesPreviewActivity.class,
                tap(frames, frames.binding.framesList, 2, 1)).setup().get();
        assertEquals(FRAME_2, framePixel(preview));
    }

    @Test
    public void galleryAndCameraPhotosGoInTheFrameAndFollowTouch() throws Exception {
        FramesPreviewActivity preview = preview();
        ImageView photo = preview.binding.fileImage;
        // addPhoto opens the chooser dialog, clicks the gallery button and waits for a pending
        // result request.
        Dialog dialog = addPhoto(preview, R.id.gallery_btn);
        ShadowActivity.IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = png(new File(context.getCacheDir(), "picked.png"), Color.BLUE);
        // The result carries a file URI to an 8x8 blue PNG. The preview loads it later, so the
        // check waits until the centre pixel turns blue.
        shadowOf(preview).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(idleUntil(() -> centre(photo) == Color.BLUE));
        assertFalse(dialog.isShowing());

        // A drag from (10,10) to (40,30) moves the photo by the finger's displacement: 30 across
        // and 20 down.
        touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        touch(photo, MotionEvent.ACTION_MOVE, 40, 30);
        touch(photo, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(30, photo.getTranslationX(), 0.01);
        assertEquals(20, photo.getTranslationY(), 0.01);
        // Two fingers 100 px apart on a line turn to 200 px apart upright: twice the size, a quarter turn.
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index 1 packed into the action marks the second finger going down at
        // (200,100), 100 px right of the first.
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The second finger moves to (100,300): the span grows from 100 to 200, giving a scale of
        // 2, and the line turns from horizontal to vertical, giving 90 degrees.
        touch(photo, MotionEvent.ACTION_MOVE, 100, 100, 100, 300);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(90, photo.getRotation(), 0.01);
        // Forty times the first span: the size stops at ten times.
        touch(photo, MotionEvent.ACTION_MOVE, 100, 100, 100, 4100);
        assertEquals(10, photo.getScaleX(), 0.01);

        // The camera button must name preview.imageUri as the capture output. The test writes a
        // green PNG into the cache file with that URI's last path segment.
        dialog = addPhoto(preview, R.id.camera_btn);
        ShadowActivity.IntentForResult camera = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri target = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(preview.imageUri, target);
        png(new File(context.getCacheDir(), target.getLastPathSegment()), Color.GREEN);
        // The camera result has no data intent, so the photo can only come from imageUri.
        shadowOf(preview).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(idleUntil(() -> centre(photo) == Color.GREEN));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveAndShareTakeTheFramedPicture() throws Exception {
        FramesPreviewActivity preview = preview();
        // A solid blue drawable replaces the photo, so the centre of the saved picture has a known
        // colour.
        preview.binding.fileImage.setImageDrawable(new ColorDrawable(Color.BLUE));
        preview.binding.saveButton.performClick();
        // Save writes into Collection/<app name> under the external files directory, and exactly
        // one picture is expected there.
        File[] saved = new File(context.getExternalFilesDir(null), "Collection/" + context.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        assertFramed(BitmapFactory.decodeFile(saved[0].getPath()));

        preview.binding.shareButton.performClick();
        // Share starts a chooser whose EXTRA_INTENT is the send intent. Its EXTRA_STREAM is read
        // back through the content resolver and decoded.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = context.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertFramed(BitmapFactory.decodeStream(in));
        }
    }

    /**
     * Opens the Love frames at position 0 directly, skipping both lists, and waits until frame_1
     * is shown.
     */
    private FramesPreviewActivity preview() {
        Intent intent = new Intent(context, FramesPreviewActivity.class).putExtra("path", "frames/Love").putExtra("position", 0);
        FramesPreviewActivity preview = Robolectric.buildActivity(FramesPreviewActivity.class, intent).setup().get();
        assertEquals(FRAME_1, framePixel(preview));
        return preview;
    }

    /** The frame's border at the top middle, the photo in the centre. */
    private static void assertFramed(Bitmap picture) {
        // Row 3 lies just inside the top edge, where the border colour FRAME_1 must show over the
        // photo.
        assertEquals(FRAME_1, picture.getPixel(picture.getWidth() / 2, 3));
        assertEquals(Color.BLUE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    /**
     * Waits until the adapter exists, holds exactly count items and has laid out the row at
     * position. It then clicks that row and returns the intent the activity started. The assertion
     * fails if the list never settles.
     */
    private static Intent tap(Activity activity, RecyclerView list, int count, int position) {
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int framePixel(FramesPreviewActivity preview) {
        // The frame image is set later, so this waits for a BitmapDrawable and then reads the
        // top-left pixel, which lies on the border.
        assertTrue(idleUntil(() -> preview.binding.framesView.getDrawable() instanceof BitmapDrawable));
        return ((BitmapDrawable) preview.binding.framesView.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static Dialog addPhoto(FramesPreviewActivity preview, int button) {
        preview.binding.addPhotoButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        // The wait's result is not asserted here. The caller's next
        // getNextStartedActivityForResult is what shows whether a request was made.
        idleUntil(() -> false == dialog.isShowing() && shadowOf(preview).peekNextStartedActivityForResult() != null);
        return dialog;
    }

    private static int centre(ImageView image) {
        // Returns 0 until a bitmap is loaded. 0 never equals BLUE or GREEN, so idleUntil keeps
        // waiting.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static File png(File file, int colour) throws Exception {
        // An 8x8 bitmap filled with one colour. PNG is lossless, so the decoded centre pixel
        // equals colour exactly.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Sends one touch event with pointers 0, 1 ... at the given x, y pairs. */
    private static void touch(ImageView view, int action, float... xy) {
        // Pointer i sits at (xy[2i], xy[2i+1]), and an odd trailing value is dropped. Ids equal
        // indexes, so pointer 1 in a later event is the same finger.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // The event goes through dispatchTouchEvent, so any touch listener on the photo sees it.
        // Times, meta state, edge flags, source and flags are all zero.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
