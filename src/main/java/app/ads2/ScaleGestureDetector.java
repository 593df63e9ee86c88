/*
 * Holds raw state rather than detecting gestures itself. Callers set the two pointer ids and
 * prevEvent, call updateState on each new event to get spans, focus and pressures, and call reset
 * when the gesture ends. findNewActiveIndex picks a replacement pointer when a tracked finger
 * lifts, and gestureInvalid tells the caller that the last update had no usable pair.
 */
package app.ads2;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * The two-finger state ScaleRotateTouchListener works from: the two tracked pointers, the event
 * the gesture is measured against (prevEvent) and, after updateState, the finger spans, focus and
 * pressures of both events. The listener drives the gesture itself through these fields.
 */
public final class ScaleGestureDetector {

    /** Base of the listener that snapshots the gesture start; it is handed back as listener. */
    public static class ScaleGestureListener {
    }

    public final Object listener;
    public boolean gestureInvalid;
    public boolean inProgress;
    public MotionEvent prevEvent;
    /**
     * -1 means no pointer is tracked; findPointerIndex finds no pointer with that id, so
     * updateState marks the gesture invalid.
     */
    public int activeId0 = -1;
    public int activeId1 = -1;
    public boolean active0MostRecent;

    public float focusX;
    public float focusY;
    public float prevFingerDiffX;
    public float prevFingerDiffY;
    public float currFingerDiffX;
    public float currFingerDiffY;
    public final PointF currSpanVector = new PointF();
    public float currPressure;
    public float prevPressure;
    /** -1 until computed for the current event. */
    public float currLen = -1;
    public float prevLen = -1;
    public float scaleFactor = -1;

    public ScaleGestureDetector(ScaleGestureListener listener) {
        this.listener = listener;
    }

    /** Drops the saved event and the tracked pointers, ending any gesture. */
    public void reset() {
        if (prevEvent != null) {
            // A recycled MotionEvent goes back to the system pool and must not be touched again,
            // hence the null that follows.
            prevEvent.recycle();
            prevEvent = null;
        }
        inProgress = false;
        activeId0 = -1;
        activeId1 = -1;
        gestureInvalid = false;
    }

    /**
     * Measures the two tracked fingers in curr against prevEvent. A tracked pointer missing from
     * either event marks the gesture invalid and leaves the measures as they were.
     */
    public void updateState(MotionEvent curr) {
        MotionEvent prev = prevEvent;
        // These are cleared first, so the lengths and factor from the previous event are never
        // mistaken for this one's.
        currLen = -1;
        prevLen = -1;
        scaleFactor = -1;
        int prevIndex0 = prev == null ? -1 : prev.findPointerIndex(activeId0);
        int prevIndex1 = prev == null ? -1 : prev.findPointerIndex(activeId1);
        int currIndex0 = curr.findPointerIndex(activeId0);
        int currIndex1 = curr.findPointerIndex(activeId1);
        // A null prevEvent gives -1 indices and leaves here, so prev is only dereferenced when it
        // exists.
        if (prevIndex0 < 0 || prevIndex1 < 0 || currIndex0 < 0 || currIndex1 < 0) {
            gestureInvalid = true;
            return;
        }
        float prevX0 = prev.getX(prevIndex0);
        float prevY0 = prev.getY(prevIndex0);
        float currX0 = curr.getX(currIndex0);
        float currY0 = curr.getY(currIndex0);
        prevFingerDiffX = prev.getX(prevIndex1) - prevX0;
        prevFingerDiffY = prev.getY(prevIndex1) - prevY0;
        currFingerDiffX = curr.getX(currIndex1) - currX0;
        currFingerDiffY = curr.getY(currIndex1) - currY0;
        currSpanVector.set(currFingerDiffX, currFingerDiffY);
        // The focus is the midpoint of the two fingers: fingers at x 100 and 300 give a difference
        // of 200 and a focusX of 200.
        focusX = currX0 + currFingerDiffX * 0.5f;
        focusY = currY0 + currFingerDiffY * 0.5f;
        currPressure = curr.getPressure(currIndex0) + curr.getPressure(currIndex1);
        prevPressure = prev.getPressure(prevIndex0) + prev.getPressure(prevIndex1);
    }

    /**
     * The first pointer index of event that is neither removedPointerIndex nor the pointer
     * otherActiveId, or -1 when there is none.
     */
    public static int findNewActiveIndex(int otherActiveId, int removedPointerIndex, MotionEvent event) {
        // An id missing from the event, such as -1, gives index -1, which matches no real index,
        // so only the removed index is excluded.
        int otherIndex = event.findPointerIndex(otherActiveId);
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != removedPointerIndex && i != otherIndex) {
                // With pointers at indices 0, 1 and 2, index 0 lifting and the other finger at 1,
                // this returns 2. With only two pointers nothing is left and the result is -1.
                return i;
            }
        }
        return -1;
    }
}
