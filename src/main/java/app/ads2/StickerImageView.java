/*
 * Builds its children in code: a square frame that its image fills, scaled to fit, with a red
 * cross one fifth of the side in the top-left corner. The cross's own click listener takes taps on
 * it, and other touches reach the frame's ScaleRotateTouchListener.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An image sticker that is its own view: one finger drags it, two fingers scale and turn it, and
 * the cross on its top-left corner takes it off the card.
 */
public class StickerImageView extends FrameLayout {
    public final ImageView imageView;
    public final TextView deleteButton;

    public StickerImageView(Context context) {
        super(context);
        // 120 dp in pixels: at density 2 the frame is 240 px square and the cross 48 px.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        deleteButton = new TextView(context);
        deleteButton.setText("\u00d7");
        deleteButton.setTextColor(Color.WHITE);
        deleteButton.setBackgroundColor(Color.RED);
        deleteButton.setGravity(Gravity.CENTER);
        int cross = size / 5;
        addView(deleteButton, new FrameLayout.LayoutParams(cross, cross, Gravity.TOP | Gravity.START));
        // Removes the whole frame, image and cross together, from the ViewGroup that holds it.
        deleteButton.setOnClickListener(view -> ((ViewGroup) getParent()).removeView(this));
        setOnTouchListener(new ScaleRotateTouchListener());
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
