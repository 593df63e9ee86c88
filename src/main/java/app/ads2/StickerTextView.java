/*
 * Draws its stickers itself rather than as child views. Each StickerView is painted through its
 * own matrix after the normal children, so stickers sit on top, and the order of the list is the
 * stacking order. Touches change the selected sticker's matrix from a snapshot taken when the
 * touch begins. Adds, deletes, edits and finished moves are reported to the StickerEventListener
 * when one is set.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.stickers.StickerEventListener;

/**
 * Shows stickers over the card. One finger drags a sticker, two fingers scale and turn it, a
 * double tap asks to edit it, and the cross on the selected sticker's top-left corner deletes it.
 * A touch beside every sticker clears the selection and passes on to the views below.
 */
public class StickerTextView extends FrameLayout {
    /** The only position callers give: the sticker goes to the centre of the view. */
    public static final int CENTER = 1;
    /**
     * Two downs on the same sticker closer together than this count as a double tap.
     */
    private static final long DOUBLE_TAP_MS = 300;

    public final List<StickerView> stickers = new ArrayList<>();
    public StickerView currentSticker;
    public StickerEventListener listener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float deleteRadius;
    /**
     * The matrix, finger position, span, angle and midpoint from when the gesture or its second
     * finger began. Every move is applied to these, not to the last frame, so errors don't build
     * up.
     */
    private final Matrix downMatrix = new Matrix();
    private float downX, downY, downDistance, downAngle, midX, midY;
    private boolean dragging, turning, moved;
    private StickerView lastTapped;
    private long lastDownTime;

    public StickerTextView(Context context) {
        this(context, null);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.GRAY);
        deletePaint.setColor(Color.RED);
        deletePaint.setStrokeWidth(2 * density);
    }

    public void setOnStickerOperationListener(StickerEventListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker at the centre and selects it; a sticker already shown is only selected. */
    public void addSticker(StickerView sticker, int position) {
        currentSticker = sticker;
        if (!stickers.contains(sticker)) {
            // Centres the sticker: in a 1000 by 800 view, a 200 by 100 sticker is moved to (400,
            // 350). setTranslate also drops any earlier transform.
            sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2, (getHeight() - sticker.getHeight()) / 2);
            stickers.add(sticker);
            if (listener != null) {
                listener.onStickerAdded(sticker);
            }
        }
        invalidate();
    }

    public void removeSticker(StickerView sticker) {
        // When the sticker is not shown, nothing happens and no listener is told.
        if (stickers.remove(sticker)) {
            if (currentSticker == sticker) {
                currentSticker = null;
            }
            invalidate();
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Stickers are drawn in list order, so later ones cover earlier ones; this matches
        // stickerAt, which searches from the end.
        for (StickerView sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            float w = currentSticker.getWidth(), h = currentSticker.getHeight();
            float[] c = {0, 0, w, 0, w, h, 0, h};
            currentSticker.matrix.mapPoints(c);
            // The corners are mapped through the matrix, so the border turns and scales with the
            // sticker; (i + 2) % 8 joins the last corner back to the first.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            // The drawn cross reaches half the hit radius either side of the corner. With
            // deleteRadius at 24 px its arms run 12 px each way, yet a touch up to 24 px away
            // still counts.
            float r = deleteRadius / 2;
            canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, deletePaint);
            canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, deletePaint);
        }
    }

    private boolean onDeleteCross(StickerView sticker, float x, float y) {
        float[] corner = sticker.toParent(0, 0);
        return Math.hypot(x - corner[0], y - corner[1]) <= deleteRadius;
    }

    private StickerView stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The cross is tested before any hit test, and only for the sticker already
                // selected.
                if (currentSticker != null && onDeleteCross(currentSticker, x, y)) {
                    removeSticker(currentSticker);
                    return true;
                }
                currentSticker = stickerAt(x, y);
                invalidate();
                if (currentSticker == null) {
                    // Returning false declines the gesture, so this view gets no more events for
                    // it and the touch is left to the views below.
                    return false;
                }
                downMatrix.set(currentSticker.matrix);
                downX = x;
                downY = y;
                dragging = true;
                moved = false;
                // Example: downs at 1000 ms and 1250 ms on the same sticker call onStickerEdit; a
                // second down at 1350 ms would not.
                if (currentSticker == lastTapped && event.getEventTime() - lastDownTime < DOUBLE_TAP_MS && listener != null) {
                    listener.onStickerEdit(currentSticker);
                }
                lastTapped = currentSticker;
                lastDownTime = event.getEventTime();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a turn. Pointers 0 and 1 are measured by index,
                // and dragging stops so the two modes never mix.
                if (currentSticker != null && event.getPointerCount() == 2) {
                    downMatrix.set(currentSticker.matrix);
                    downDistance = distance(event);
                    downAngle = angle(event);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    dragging = false;
                    turning = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) {
                    return false;
                }
                // Example: fingers 100 px apart at the start and 150 px now scale the sticker by
                // 1.5 about the start midpoint, and an angle going from 10 to 40 degrees turns it
                // 30 degrees. The downDistance check avoids a division by zero.
                if (turning && event.getPointerCount() >= 2 && downDistance > 0) {
                    float scale = distance(event) / downDistance;
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postScale(scale, scale, midX, midY);
                    currentSticker.matrix.postRotate(angle(event) - downAngle, midX, midY);
                    moved = true;
                } else if (dragging) {
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                    moved = true;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Dragging was cleared when the turn began, so the remaining finger leaves the
                // sticker still until a new touch starts.
                turning = false;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onStickerMoved fires at most once per gesture, and only if a move changed the
                // matrix.
                if (moved && currentSticker != null && listener != null) {
                    listener.onStickerMoved(currentSticker);
                }
                dragging = false;
                turning = false;
                moved = false;
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // atan2 gives -180 to 180 degrees. A finger pair turning from 170 to -170 yields -340,
        // which is the same turn on the matrix as +20.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
