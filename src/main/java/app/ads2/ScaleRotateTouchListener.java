/*
 * Touch listener that lets the user drag, pinch-scale and twist-rotate a view by changing its
 * translation, pivot, scale and rotation. Each event passes through two stages. The first drives
 * the ScaleGestureDetector's fields directly, tracking two active pointer ids, its copied previous
 * event and its in-progress flag. On MOVE that stage translates by focus shift, scales by span
 * ratio and rotates by the angle between span vectors. The second stage drags the view with a
 * single finger, but only while no two-finger gesture is in progress.
 */
package app.ads2;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class ScaleRotateTouchListener implements View.OnTouchListener {
    /**
     * The pointer id the one-finger drag follows; INVALID_POINTER_ID when no finger is followed.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * lastX and lastY are set on ACTION_DOWN and when the followed pointer lifts; the drag offset
     * on MOVE is measured from them.
     */
    public float lastX;
    public float lastY;
    /**
     * Built with a GestureListener, which the casts of detector.listener below rely on.
     */
    public ScaleGestureDetector scaleDetector = new ScaleGestureDetector(new GestureListener());

    /**
     * Keeps the focus point and span vector captured at the last onGestureUpdate; the MOVE step
     * compares the detector's current values against them.
     */
    public final class GestureListener extends ScaleGestureDetector.ScaleGestureListener {
        public float focusX;
        public float focusY;
        /**
         * The MOVE step normalizes this vector in place, so after a move it holds a unit vector.
         */
        public DefaultPointF lastVector = new DefaultPointF();

        public final void onGestureUpdate(ScaleGestureDetector scaleGestureDetector) {
            this.focusX = scaleGestureDetector.focusX;
            this.focusY = scaleGestureDetector.focusY;
            // set copies the values, so later changes to the detector's vector don't change
            // lastVector.
            this.lastVector.set(scaleGestureDetector.currSpanVector);
        }
    }

    /**
     * Touch coordinates are local to the view, so mapVectors applies the view's scale and
     * rotation, but not its translation, to get the move in parent space. Example: at scale 2 with
     * no rotation, (5, 0) becomes (10, 0).
     */
    public static void translateView(View view, float f, float f2) {
        float[] fArr = {f, f2};
        view.getMatrix().mapVectors(fArr);
        view.setTranslationX(view.getTranslationX() + fArr[0]);
        view.setTranslationY(view.getTranslationY() + fArr[1]);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ScaleGestureDetector detector = this.scaleDetector;
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN begins a new gesture, so state left over from the last one is cleared
            // first.
            detector.reset();
        }
        boolean gestureInvalid = detector.gestureInvalid;
        // While gestureInvalid is set, this whole stage is skipped, but the one-finger drag below
        // still runs.
        if (!gestureInvalid) {
            // Not scaling yet: DOWN records the first pointer, UP resets, and POINTER_DOWN starts
            // the two-finger gesture.
            if (!detector.inProgress) {
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                            MotionEvent prevEvent = detector.prevEvent;
                            if (prevEvent != null) {
                                // Copies from MotionEvent.obtain come from a pool and must be
                                // recycled before being replaced.
                                prevEvent.recycle();
                            }
                            detector.prevEvent = MotionEvent.obtain(event);
                            int actionIndex = event.getActionIndex();
                            int findPointerIndex = event.findPointerIndex(detector.activeId0);
                            int pointerId = detector.activeId1 = event.getPointerId(actionIndex);
                            // If the first tracked pointer is absent from this event, or is the
                            // pointer that just went down, activeId0 is replaced. Otherwise the
                            // two ids would not name two separate pointers present in this event.
                            if (findPointerIndex < 0 || findPointerIndex == actionIndex) {
                                detector.activeId0 = event.getPointerId(ScaleGestureDetector.findNewActiveIndex(pointerId, -1, event));
                            }
                            // False records that activeId1 is the newer pointer; a later
                            // POINTER_DOWN uses this to decide which id to keep.
                            detector.active0MostRecent = false;
                            detector.updateState(event);
                            ((GestureListener) detector.listener).onGestureUpdate(detector);
                            // inProgress also stops the one-finger drag on MOVE, so the two
                            // motions don't add up.
                            detector.inProgress = true;
                        }
                    } else {
                        detector.reset();
                    }
                } else {
                    detector.activeId0 = event.getPointerId(0);
                    detector.active0MostRecent = true;
                }
            } else if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked != MotionEvent.ACTION_CANCEL) {
                        if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                            if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                                int pointerCount = event.getPointerCount();
                                int actionIndex = event.getActionIndex();
                                int pointerId = event.getPointerId(actionIndex);
                                boolean gestureEnded;
                                // With exactly two pointers, lifting either one ends the gesture;
                                // with more, a lifted tracked pointer can be replaced by another
                                // that is still down.
                                if (pointerCount > 2) {
                                    int activeId0 = detector.activeId0;
                                    if (pointerId == activeId0) {
                                        int newIndex = ScaleGestureDetector.findNewActiveIndex(detector.activeId1, actionIndex, event);
                                        if (newIndex >= 0) {
                                            detector.activeId0 = event.getPointerId(newIndex);
                                            detector.active0MostRecent = true;
                                            detector.prevEvent = MotionEvent.obtain(event);
                                            detector.updateState(event);
                                            ((GestureListener) detector.listener).onGestureUpdate(detector);
                                            detector.inProgress = true;
                                            gestureEnded = false;
                                        } else {
                                            gestureEnded = true;
                                        }
                                    } else if (pointerId != detector.activeId1) {
                                        gestureEnded = false;
                                    } else {
                                        int newIndex = ScaleGestureDetector.findNewActiveIndex(activeId0, actionIndex, event);
                                        if (newIndex >= 0) {
                                            detector.activeId1 = event.getPointerId(newIndex);
                                            detector.active0MostRecent = false;
                                            detector.prevEvent = MotionEvent.obtain(event);
                                            detector.updateState(event);
                                            ((GestureListener) detector.listener).onGestureUpdate(detector);
                                            detector.inProgress = true;
                                            gestureEnded = false;
                                        } else {
                                            gestureEnded = true;
                                        }
                                    }
                                    // After any of the branches for more than two pointers, the
                                    // previous event and state are refreshed from this event.
                                    detector.prevEvent.recycle();
                                    detector.prevEvent = MotionEvent.obtain(event);
                                    detector.updateState(event);
                                } else {
                                    gestureEnded = true;
                                }
                                if (gestureEnded) {
                                    detector.updateState(event);
                                    // keep tracking the pointer that is still down
                                    int remainingId = detector.activeId0;
                                    // Example: with tracked ids 3 and 5, lifting 3 keeps 5, and
                                    // lifting 5 keeps 3.
                                    if (pointerId == remainingId) {
                                        remainingId = detector.activeId1;
                                    }
                                    int findPointerIndex = event.findPointerIndex(remainingId);
                                    // The focus is moved to the remaining finger's position.
                                    detector.focusX = event.getX(findPointerIndex);
                                    detector.focusY = event.getY(findPointerIndex);
                                    detector.reset();
                                    detector.activeId0 = remainingId;
                                    detector.active0MostRecent = true;
                                }
                            }
                        } else {
                            // Both ids are saved before reset() and restored after it. The newer
                            // of the two stays as activeId0, and the new finger becomes activeId1,
                            // so a third finger replaces the older pointer.
                            int activeId0 = detector.activeId0;
                            int activeId1 = detector.activeId1;
                            detector.reset();
                            detector.prevEvent = MotionEvent.obtain(event);
                            detector.activeId0 = !detector.active0MostRecent ? activeId1 : activeId0;
                            detector.activeId1 = event.getPointerId(event.getActionIndex());
                            detector.active0MostRecent = false;
                            // The same check as the first POINTER_DOWN keeps the two ids distinct
                            // and present in this event.
                            if (event.findPointerIndex(detector.activeId0) < 0 || detector.activeId0 == detector.activeId1) {
                                detector.activeId0 = event.getPointerId(ScaleGestureDetector.findNewActiveIndex(detector.activeId1, -1, event));
                            }
                            detector.updateState(event);
                            ((GestureListener) detector.listener).onGestureUpdate(detector);
                            detector.inProgress = true;
                        }
                    } else {
                        detector.reset();
                    }
                } else {
                    detector.updateState(event);
                    // Moves where the current pressure falls to 0.67 or less of the previous one
                    // are skipped. Example: 0.6 / 1.0 = 0.6, so no transform is applied.
                    if (detector.currPressure / detector.prevPressure > 0.67F) {
                        GestureListener gestureListener = (GestureListener) detector.listener;
                        // A value of -1 marks a value not yet computed for this update; each one
                        // is computed once and cached. Example: finger gaps (3, 4) give currLen 5,
                        // and with prevLen 4 scaleFactor is 1.25.
                        if (detector.scaleFactor == -1.0F) {
                            if (detector.currLen == -1.0F) {
                                float currDiffX = detector.currFingerDiffX;
                                float currDiffY = detector.currFingerDiffY;
                                detector.currLen = (float) Math.sqrt(currDiffY * currDiffY + currDiffX * currDiffX);
                            }
                            float currLen = detector.currLen;
                            if (detector.prevLen == -1.0F) {
                                float prevDiffX = detector.prevFingerDiffX;
                                float prevDiffY = detector.prevFingerDiffY;
                                detector.prevLen = (float) Math.sqrt(prevDiffY * prevDiffY + prevDiffX * prevDiffX);
                            }
                            detector.scaleFactor = currLen / detector.prevLen;
                        }
                        float scaleFactor = detector.scaleFactor;
                        PointF previousVector = gestureListener.lastVector;
                        PointF currentVector = detector.currSpanVector;
                        int defaultValue = DefaultPointF.defaultValue;
                        // normalize both vectors in place, then take the angle between them in degrees
                        float x = previousVector.x;
                        float y = previousVector.y;
                        float previousLength = (float) Math.sqrt(y * y + x * x);
                        previousVector.x /= previousLength;
                        previousVector.y /= previousLength;
                        float x1 = currentVector.x;
                        float y1 = currentVector.y;
                        float currentLength = (float) Math.sqrt(y1 * y1 + x1 * x1);
                        float normalizedX = currentVector.x /= currentLength;
                        // The factor 57.29577951308232 converts radians to degrees. Example:
                        // previous (1, 0) and current (0, 1) give 90 - 0 = 90 degrees.
                        float rotationDelta = (float) ((Math.atan2(currentVector.y /= currentLength, normalizedX) - Math.atan2(previousVector.y, previousVector.x)) * 57.29577951308232);
                        // The translation is the focus shift since the listener's stored focus,
                        // and that stored focus also serves as the new pivot.
                        float deltaX = detector.focusX - gestureListener.focusX;
                        float pivotY = gestureListener.focusY;
                        float deltaY = detector.focusY - pivotY;
                        float pivotX = gestureListener.focusX;
                        if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                            // move the pivot without visually shifting the view
                            float[] startPoint = {0.0F, 0.0F};
                            view.getMatrix().mapPoints(startPoint);
                            view.setPivotX(pivotX);
                            view.setPivotY(pivotY);
                            float[] endPoint = {0.0F, 0.0F};
                            view.getMatrix().mapPoints(endPoint);
                            // The origin is mapped before and after the pivot moves, and the
                            // difference is removed through translation. Example: at scale 2,
                            // moving pivot x from 0 to 50 shifts the origin by -50, so
                            // translationX rises by 50.
                            float offsetX = endPoint[0] - startPoint[0];
                            float offsetY = endPoint[1] - startPoint[1];
                            view.setTranslationX(view.getTranslationX() - offsetX);
                            view.setTranslationY(view.getTranslationY() - offsetY);
                        }
                        translateView(view, deltaX, deltaY);
                        // Scale is clamped to 0.5 through 10. Example: 8 × 1.5 = 12 is stored as
                        // 10.
                        float scale = Math.max(0.5F, Math.min(10.0F, view.getScaleX() * scaleFactor));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        // Rotation is wrapped into -180 to 180. Example: 170 + 20 = 190 becomes
                        // -170.
                        float rotation = view.getRotation() + rotationDelta;
                        if (rotation > 180.0F) {
                            rotation -= 360.0F;
                        } else if (rotation < -180.0F) {
                            rotation += 360.0F;
                        }
                        view.setRotation(rotation);
                    }
                }
            } else {
                detector.reset();
            }
        }
        int action = event.getAction();
        // ANDing the masked action with the raw action leaves it unchanged, so this is the plain
        // masked action.
        int maskedAction = event.getActionMasked() & action;
        if (maskedAction != MotionEvent.ACTION_DOWN) {
            if (maskedAction != MotionEvent.ACTION_UP) {
                if (maskedAction != MotionEvent.ACTION_MOVE) {
                    if (maskedAction != MotionEvent.ACTION_CANCEL) {
                        if (maskedAction == MotionEvent.ACTION_POINTER_UP) {
                            // The pointer index is taken from the raw action bits, the same value
                            // getActionIndex returns.
                            int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                            if (event.getPointerId(pointerIndex) == this.activePointerId) {
                                // The drag then follows index 1 if index 0 lifted, and index 0
                                // otherwise. Example: lifting the pointer at index 2 moves the
                                // drag to index 0.
                                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                                this.lastX = event.getX(newPointerIndex);
                                this.lastY = event.getY(newPointerIndex);
                                this.activePointerId = event.getPointerId(newPointerIndex);
                            }
                        }
                    } else {
                        this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                    }
                } else {
                    int findPointerIndex = event.findPointerIndex(this.activePointerId);
                    // An index of -1 means the followed pointer is not in this event, for example
                    // after CANCEL, so nothing is dragged.
                    if (findPointerIndex != -1) {
                        float x = event.getX(findPointerIndex);
                        float y = event.getY(findPointerIndex);
                        // Dragging only outside a two-finger gesture stops scale and rotate moves
                        // from also being dragged.
                        if (!this.scaleDetector.inProgress) {
                            translateView(view, x - this.lastX, y - this.lastY);
                        }
                    }
                }
            } else {
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            }
        } else {
            this.lastX = event.getX();
            this.lastY = event.getY();
            this.activePointerId = event.getPointerId(0);
        }
        // Consuming every event, including ACTION_DOWN, is what makes the view keep receiving the
        // rest of the gesture.
        return true;
    }
}
