/*
 * Runs one of four click behaviours over a single Object target chosen by an action code. The
 * longest path renders the card frame into a bitmap and writes it as JPEG to app-private storage
 * under a fixed name. It then starts CardpreviewActivity with that name in the extra "bitimgkey",
 * or with null if writing threw. Every branch casts the target, so each code and target type must
 * agree.
 */
package app.card.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalralix.dailywishesgreeings.createCard.CardpreviewActivity;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.zalralix.dailywishesgreeings.preview.SavedCardsPreviewActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Action 0: CreateCardActivity, renders the card and opens the preview. Action 1: Ref.ObjectRef, closes
 * the dialog held in c. Action 2: SavedCardsPreviewActivity, runs ImageTask for imageUrl. Any
 * other value dismisses the target.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                CreateCardActivity createActivity = (CreateCardActivity) this.target;
                int i = CreateCardActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(createActivity, "this$0");
                View frameLayout = createActivity.getBinding().cardsharesaveid;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.cardsharesaveid");
                // The bitmap takes the frame's current size, so the frame must already be laid
                // out; a zero width or height makes createBitmap throw IllegalArgumentException.
                Bitmap returnedBitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnedBitmap);
                Drawable bgDrawable = frameLayout.getBackground();
                // Without a background, opaque white is painted, since JPEG keeps no
                // transparency.
                if (bgDrawable != null) {
                    bgDrawable.draw(canvas);
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                // The frame is drawn over the prefilled canvas, so its children land on the
                // background or white.
                frameLayout.draw(canvas);
                Intrinsics.checkNotNullExpressionValue(returnedBitmap, "returnedBitmap");
                Intent intent = new Intent(createActivity, CardpreviewActivity.class);
                String fileName = "ImageName";
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Quality 100 is the top JPEG setting; the whole image is compressed in memory
                    // before any file is opened.
                    returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // The fixed name means each new card overwrites the previous file.
                    try (FileOutputStream fo = createActivity.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                        Intrinsics.checkNotNullExpressionValue(fo, "openFileOutput(fileName, Context.MODE_PRIVATE)");
                        fo.write(bytes.toByteArray());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null name tells the preview that no file exists; this covers any exception
                    // from opening or writing the file.
                    fileName = null;
                }
                // The preview starts whether or not the write succeeded.
                intent.putExtra("bitimgkey", fileName);
                createActivity.startActivity(intent);
                return;
            }
            case 1: {
                // Holding the dialog in a Ref.ObjectRef box means the click sees whatever dialog
                // the box holds at that moment, even one assigned after this listener was built.
                Ref.ObjectRef gradDialog = (Ref.ObjectRef) this.target;
                int i = CreateCardActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(gradDialog, "$gradDialog");
                Dialog dialog = (Dialog) gradDialog.element;
                // An empty box is skipped, so a click before the dialog exists does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 2: {
                SavedCardsPreviewActivity savedPreview = (SavedCardsPreviewActivity) this.target;
                int i = SavedCardsPreviewActivity.DEFAULT_INDEX;
                // getClass() throws NullPointerException at once if the target is null.
                savedPreview.getClass();
                // ImageTask is an inner class of the activity, so it is built on that instance,
                // with imageUrl read at click time.
                savedPreview.new ImageTask(savedPreview.imageUrl).execute();
                return;
            }
            default: {
                // Every action other than 0, 1 or 2 arrives here, and the target must then be an
                // appcompat AlertDialog.
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) this.target;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                alertDialog.dismiss();
                return;
            }
        }
    }

    public ShareClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
