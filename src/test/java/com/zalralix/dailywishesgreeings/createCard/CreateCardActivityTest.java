/*
 * Drives CreateCardActivity end to end under Robolectric with native graphics, so bitmaps have
 * real pixels to read. Each test opens the activity in open, then works through its dialogs:
 * backgrounds from gallery, camera, online images, colours and gradients, then text, quote and
 * image stickers. It also covers the finish step that draws the card into a file for
 * CardpreviewActivity. click and clickIn idle after each tap so posted work finishes before the
 * asserts, and row waits until a list has laid out the wanted row. The last test calls the quote
 * loading callbacks directly on a view model.
 */
package com.zalralix.dailywishesgreeings.createCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListResult;
import com.skydoves.colorpickerview.ColorPickerView;
import com.zalralix.dailywishesgreeings.R;

import app.ads2.StickerImageView;
import app.ads2.StickerTextView;
import app.ads2.TextStyleState;
import app.card.listeners.CreateCardViewModel;
import app.card.listeners.FailureDispatcher;
import app.card.listeners.QuotesLoadFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.stream.IntStream;

import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateCardActivityTest extends AppTestSupport {
    /**
     * A fresh activity is built before each test by open.
     */
    private CreateCardActivity activity;

    @Before
    public void open() {
        // setup runs the activity through resume, and idle lets work posted at startup finish
        // before the test begins.
        activity = Robolectric.buildActivity(CreateCardActivity.class).setup().get();
        idle();
    }

    /**
     * The condition is always true, so idleUntil is used here only for the idling it does.
     */
    private static void idle() {
        idleUntil(() -> true);
    }

    /**
     * Each tap is followed by idle, so the dialog or list it opens is ready for the next step.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** The row at the position of a list, once the list has that many rows. */
    private static View row(RecyclerView list, int position) {
        // getChildAt counts laid-out children, so the position is a child index and matches the
        // adapter position only while the list is unscrolled.
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getChildCount() > position));
        return list.getChildAt(position);
    }

    /**
     * Writes a 4×4 PNG of a single colour, so any pixel read back from the background shows which
     * image was loaded.
     */
    private File png(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private int pixel() {
        // Pixel (1,1) lies inside the 4×4 images above. The cast requires the background to have
        // been set as a BitmapDrawable.
        return ((BitmapDrawable) activity.getBinding().cardBackground.getDrawable()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void photoBackgroundsFromGalleryAndCamera() throws Exception {
        click(R.id.addbgbtn);
        clickIn(activity.backgroundDialog, R.id.galleryid);
        // The gallery button starts, for result, a chooser that wraps a GET_CONTENT pick of
        // images.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri photo = Uri.fromFile(png(new File(activity.getCacheDir(), "gallery.png"), Color.BLUE));
        // Returning the chooser's result with the file Uri makes the activity load that file, so
        // the pixel turns blue.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(Color.BLUE, pixel());

        click(R.id.addbgbtn);
        clickIn(activity.backgroundDialog, R.id.cameraid);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Before the capture starts, the activity creates a cache file whose name begins with
        // tmp_image_file. The test writes a green image into it, as a camera would.
        File[] shots = activity.getCacheDir().listFiles((dir, name) -> name.startsWith("tmp_image_file"));
        png(shots[0], Color.GREEN);
        // A cancelled capture keeps the blue background; only RESULT_OK loads the captured file,
        // turning it green.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, new Intent());
        assertEquals(Color.BLUE, pixel());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertEquals(Color.GREEN, pixel());
    }

    @Test
    public void onlineImageBackground() {
        click(R.id.addbgbtn);
        clickIn(activity.backgroundDialog, R.id.onlineid);
        assertTrue(activity.imageDialog.isShowing());
        RecyclerView list = activity.backgroundListBinding.recyclerView;
        // Tapping the first online image loads it over several loops, hence idleUntil. The dialog
        // then closes and the hint view is hidden.
        row(list, 0).findViewById(R.id.addbgimageview).performClick();
        assertTrue(idleUntil(() -> activity.getBinding().cardBackground.getDrawable() instanceof BitmapDrawable));
        assertFalse(activity.imageDialog.isShowing());
        assertEquals(View.GONE, activity.getBinding().hintView.getVisibility());
    }

    @Test
    public void colourCustomColourAndGradientBackgrounds() throws Exception {
        View background = activity.getBinding().cardBackground;
        click(R.id.addbgbtn);
        clickIn(activity.backgroundDialog, R.id.colorid);
        RecyclerView colors = activity.colorListDialog.findViewById(R.id.colorrecycler);
        // Row 3 is a plain colour: the background becomes a ColorDrawable of colorItems[3] and the
        // list dialog closes.
        row(colors, 3).performClick();
        idle();
        assertEquals(activity.viewModel.colorItems.get(3).color, ((ColorDrawable) background.getBackground()).getColor());
        assertFalse(activity.colorListDialog.isShowing());

        activity.colorListDialog.show();
        // Row 0 opens the colour picker instead; cancelling it closes the picker and leaves the
        // background unchanged.
        row(colors, 0).performClick();
        idle();
        clickIn(activity.colorPickerDialog, R.id.cancelbtnid);
        assertFalse(activity.colorPickerDialog.isShowing());
        // The colour list is still showing after the picker was cancelled, so row 0 can be tapped
        // again. Picking magenta and pressing OK sets that colour and closes the picker.
        row(colors, 0).performClick();
        idle();
        Dialog picker = activity.colorPickerDialog;
        assertTrue(picker.isShowing());
        ((ColorPickerView) picker.findViewById(R.id.colorPickerView)).selectByHsvColor(Color.MAGENTA);
        clickIn(picker, R.id.okid);
        assertEquals(Color.MAGENTA, ((ColorDrawable) background.getBackground()).getColor());
        assertFalse(picker.isShowing());

        activity.colorListDialog.show();
        RecyclerView gradients = activity.colorListDialog.findViewById(R.id.gradientrecycler);
        // Gradient row 2 replaces the background with a GradientDrawable.
        row(gradients, 2).performClick();
        idle();
        assertTrue(background.getBackground() instanceof GradientDrawable);

        activity.colorListDialog.show();
        // Gradient row 0 opens its own picker, found as the latest dialog. Pressing gokid after
        // picking cyan sets a plain cyan ColorDrawable.
        row(gradients, 0).performClick();
        idle();
        Dialog gradientPicker = ShadowDialog.getLatestDialog();
        ((ColorPickerView) gradientPicker.findViewById(R.id.colorPickerViewgr1)).selectByHsvColor(Color.CYAN);
        clickIn(gradientPicker, R.id.gokid);
        assertEquals(Color.CYAN, ((ColorDrawable) background.getBackground()).getColor());
    }

    @Test
    public void aColourRowsHolderTakenForAnotherRowShowsOnlyThatRowsLook() {
        click(R.id.addbgbtn);
        clickIn(activity.backgroundDialog, R.id.colorid);
        // Both the background colour list and the text colour list show a picker image at row 0
        // and a colour swatch as background elsewhere. Rebinding each holder at the other position
        // must clear the look it had.
        for (RecyclerView list : new RecyclerView[] {activity.colorListDialog.findViewById(R.id.colorrecycler), activity.getBinding().textColorRecycler}) {
            RecyclerView.ViewHolder picker = list.getChildViewHolder(row(list, 0));
            RecyclerView.ViewHolder colour = list.getChildViewHolder(row(list, 3));
            // As the list does when scrolling gives a row's holder to another row.
            list.getAdapter().bindViewHolder(picker, 3);
            list.getAdapter().bindViewHolder(colour, 0);
            // The picker's holder at a colour row has lost its image, and the colour's holder at
            // row 0 has lost its swatch.
            assertNull(((ImageView) ((ViewGroup) picker.itemView).getChildAt(0)).getDrawable());
            assertNull(((ImageView) ((ViewGroup) colour.itemView).getChildAt(0)).getBackground());
        }
    }

    /**
     * Builds a one-pointer event at the given time and place with a down time of 0, then recycles
     * it after dispatch.
     */
    private void touch(View view, int action, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void typedTextAndQuoteBecomeTextStickersWithFontAndColour() throws Exception {
        StickerTextView stickerView = activity.getStickerView();
        // Writing text turns "Hello" into the first sticker with black paint and closes the input
        // dialog.
        click(R.id.addtextbtn);
        clickIn(activity.popupDialog, R.id.writetextid);
        ((EditText) activity.dialog.findViewById(R.id.addtextedit)).setText("Hello");
        clickIn(activity.dialog, R.id.addtextok);
        assertEquals(1, stickerView.stickers.size());
        TextStyleState typed = (TextStyleState) stickerView.stickers.get(0);
        assertEquals("Hello", typed.getText());
        assertEquals(Color.BLACK, typed.paint.getColor());
        assertFalse(activity.dialog.isShowing());

        // With a text sticker added the edit tools show. The font row sets a typeface, and colour
        // rows recolour the sticker's paint, with row 0 again opening a picker.
        assertEquals(View.VISIBLE, activity.getBinding().editTools.getVisibility());
        row(activity.getBinding().fontRecycler, 0).performClick();
        assertNotNull(typed.paint.getTypeface());
        row(activity.getBinding().textColorRecycler, 2).performClick();
        assertEquals(activity.viewModel.colorItems.get(2).color, typed.paint.getColor());
        row(activity.getBinding().textColorRecycler, 0).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ColorPickerView) picker.findViewById(R.id.colorPickerView)).selectByHsvColor(Color.RED);
        clickIn(picker, R.id.okid);
        assertEquals(Color.RED, typed.paint.getColor());

        click(R.id.addtextbtn);
        clickIn(activity.popupDialog, R.id.quotesid);
        // The quote at row 1 becomes the second sticker with that text, and the quotes dialog
        // closes.
        row(activity.quotesbinding.recyclerView, 1).performClick();
        idle();
        assertEquals(2, stickerView.stickers.size());
        TextStyleState quote = (TextStyleState) stickerView.stickers.get(1);
        assertEquals("Good morning! Make today count.", quote.getText());
        assertFalse(activity.quotesDialog.isShowing());

        // A double tap edits the sticker through the input; the cross deletes it and empties the input.
        float[] centre = quote.toParent(quote.getWidth() / 2, quote.getHeight() / 2);
        // Times 0 and 100 are DOWN and 50 and 150 are UP, giving two taps 100 ms apart at the
        // sticker's centre in parent coordinates.
        for (long time : new long[] {0, 50, 100, 150}) {
            touch(stickerView, time % 100 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, time, centre[0], centre[1]);
        }
        EditText input = activity.getBinding().editView;
        assertEquals(quote.getText(), input.getText().toString());
        input.setText("Edited");
        // Typing into the input changes the sticker's text directly.
        assertEquals("Edited", quote.getText());
        // The sticker's local origin is where its delete cross is hit. One DOWN there removes the
        // sticker and clears the input.
        float[] cross = quote.toParent(0, 0);
        touch(stickerView, MotionEvent.ACTION_DOWN, 500, cross[0], cross[1]);
        assertEquals(1, stickerView.stickers.size());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void imageStickerIsAddedMovedAndDeleted() {
        ViewGroup card = activity.getBinding().cardsharesaveid;
        click(R.id.addstickerbtn);
        RecyclerView stickers = activity.stickerBinding.recyclerView;
        // Waits until the sticker list has at least three rows.
        row(stickers, 2);
        // The list's images land before the first tap, so the list is unchanged when it is shown again.
        assertTrue(idleUntil(() -> IntStream.range(0, 3).allMatch(i ->
                ((ImageView) stickers.getChildAt(i).findViewById(R.id.stickerimageview)).getDrawable() instanceof BitmapDrawable)));
        // Tapping the first sticker adds a StickerImageView to the card, closes the list and shows
        // the sticker controls.
        stickers.getChildAt(0).findViewById(R.id.stickerimageview).performClick();
        idle();
        StickerImageView sticker = activity.stickerImageView;
        assertSame(card, sticker.getParent());
        assertFalse(activity.stickerDialog.isShowing());
        assertEquals(View.VISIBLE, activity.getBinding().stickerControls.getVisibility());

        // The list shown again adds a second sticker like the first.
        click(R.id.addstickerbtn);
        // The second tap adds a new StickerImageView, while the first stays referenced in sticker.
        row(stickers, 1).findViewById(R.id.stickerimageview).performClick();
        idle();
        assertSame(card, activity.stickerImageView.getParent());
        assertNotSame(sticker, activity.stickerImageView);
        assertFalse(activity.stickerDialog.isShowing());

        // Dragging from (60,60) to (90,80) moves the first sticker by (30,20) through its
        // translation.
        touch(sticker, MotionEvent.ACTION_DOWN, 0, 60, 60);
        touch(sticker, MotionEvent.ACTION_MOVE, 20, 90, 80);
        touch(sticker, MotionEvent.ACTION_UP, 40, 90, 80);
        assertEquals(30f, sticker.getTranslationX(), 0.01f);
        assertEquals(20f, sticker.getTranslationY(), 0.01f);

        // The sticker's delete button removes it from the card.
        sticker.deleteButton.performClick();
        assertNull(sticker.getParent());
    }

    @Test
    public void finishDrawsTheCardForThePreviewWhichSavesAndShares() throws Exception {
        click(R.id.addbgbtn);
        clickIn(activity.backgroundDialog, R.id.colorid);
        // Colour row 3 gives the card a known background before finishing.
        row((RecyclerView) activity.colorListDialog.findViewById(R.id.colorrecycler), 3).performClick();
        idle();
        // Next draws the card into a file in filesDir named by the bitimgkey extra, then starts
        // CardpreviewActivity.
        click(R.id.nextbtn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardpreviewActivity.class.getName(), next.getComponent().getClassName());
        View card = activity.getBinding().cardsharesaveid;
        Bitmap drawn = BitmapFactory.decodeFile(new File(activity.getFilesDir(), next.getStringExtra("bitimgkey")).getPath());
        // The drawn image has the card view's width, and its centre pixel's red component is
        // within 4 of the chosen colour's.
        assertEquals(card.getWidth(), drawn.getWidth());
        int color = activity.viewModel.colorItems.get(3).color;
        assertEquals(Color.red(color), Color.red(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)), 4);

        // The preview built from the same intent shows the decoded image at the drawn height.
        CardpreviewActivity preview = Robolectric.buildActivity(CardpreviewActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) preview.getBinding().cardimgid.getDrawable()).getBitmap();
        assertEquals(drawn.getHeight(), shown.getHeight());

        // Save writes one file into Collection/<app name> and shows a toast. The saved image keeps
        // the drawn aspect ratio within 0.01, though its size may differ.
        preview.getBinding().saveButton.performClick();
        assertTrue(ShadowToast.showedToast("Save Successfuly"));
        File folder = new File(preview.getExternalFilesDir(null), "Collection/" + preview.getString(R.string.app_name));
        assertEquals(1, folder.listFiles().length);
        Bitmap saved = BitmapFactory.decodeFile(folder.listFiles()[0].getPath());
        assertEquals((float) drawn.getHeight() / drawn.getWidth(), (float) saved.getHeight() / saved.getWidth(), 0.01f);

        // Share starts a chooser around an ACTION_SEND that carries the image as a stream.
        preview.getBinding().shareButton.performClick();
        idle();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void quotesFallBackToAnEmptyListWhenNoneCanBeRead() {
        // A bare view model is used, with no activity.
        CreateCardViewModel model = new CreateCardViewModel();
        // Lists a storage path that holds nothing and waits for the listing to complete.
        Task<ListResult> listing = FirebaseStorage.getInstance().getReference().child("createcard/none").listAll();
        assertTrue(idleUntil(listing::isComplete));
        // An empty listing still yields an empty quote list rather than null.
        new QuotesLoadFunction(model).invoke(listing.getResult());
        idle();
        assertEquals(0, model.frameLiveData.getValue().size());

        // Reset to null, so the check below shows that the failure path itself sets an empty list.
        model.frameLiveData.setValue(null);
        new FailureDispatcher(model, 0).onFailure(new Exception("offline"));
        idle();
        assertEquals(0, model.frameLiveData.getValue().size());
    }
}
