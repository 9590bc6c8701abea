/*
 * Turns touches on a view into pan, zoom and tap actions on a ZoomTarget. With one pointer, each
 * move shifts the target's x and y by the finger's travel as a fraction of the view size, clamped
 * to the range 0.30 to 1.0. An up event close to the down point fires the ZoomListener's onTap.
 * With two pointers, the change in finger distance multiplies the target's scale. Each pan or zoom
 * ends with notifyObservers, and setZoomTarget must be called before any move arrives, since moves
 * read zoomTarget directly.
 */
package com.misato.imageZoom;

import android.view.MotionEvent;
import android.view.View;

import com.misato.util.Logger;

public final class SimpleZoomListener implements View.OnTouchListener {

    public enum ControlType {
        PAN, ZOOM
    }

    private ControlType controlType = ControlType.PAN;
    /**
     * Previous pointer position for panning; each move is measured from here, not from the down
     * point.
     */
    private float lastX, lastY;
    /**
     * Distance between the two pointers at the last pinch step.
     */
    private float pinchDistance;

    private ZoomTarget zoomTarget;

    public final void setZoomTarget(ZoomTarget zoomTarget) {
        this.zoomTarget = zoomTarget;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        int pointerCount = event.getPointerCount();

        if (pointerCount == 1) {
            float eventX = event.getX();
            float eventY = event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    moveCount = 0;
                    downX = event.getX();
                    downY = event.getY();

                    lastX = eventX;
                    lastY = eventY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveCount++;
                    // Travel is relative to the view size, e.g. a 100 px drag right on a 1000 px
                    // wide view gives 0.1, so x goes from 0.8 to 0.7.
                    float xPercent = (eventX - lastX) / v.getWidth();
                    float yPercent = (eventY - lastY) / v.getHeight();

                    float newX = zoomTarget.getX() - xPercent;
                    float newY = zoomTarget.getY() - yPercent;

                    // Keeps both coordinates within 0.30 and 1.0 however far the finger drags.
                    newX = newX >= 1.0f ? 1.0f : newX;
                    newX = newX <= 0.30f ? 0.30f : newX;

                    newY = newY >= 1.0f ? 1.0f : newY;
                    newY = newY <= 0.30f ? 0.30f : newY;

                    zoomTarget.setX(newX);
                    zoomTarget.setY(newY);

                    zoomTarget.notifyObservers();

                    lastX = eventX;
                    lastY = eventY;

                    Logger.error("ERROR", "moveX == " + eventX + " moveY == " + eventY);

                    break;
                case MotionEvent.ACTION_UP:
                    float endx = event.getX();
                    float endy = event.getY();
                    // It counts as a tap when the end point is less than 50 px from the down point
                    // on each axis and fewer than 5 move events arrived.
                    if (Math.abs(endx - downX) < 50 && Math.abs(endy - downY) < 50 && moveCount < 5 && listener != null) {
                        listener.onTap();
                    }
                    Logger.error("ERROR", "offsetX == " + downX + " offsetY == " + downY);
                    Logger.error("ERROR", "endx == " + endx + " endy == " + endy);
                    break;
                default:
                    break;
            }
        }

        if (pointerCount == 2) {
            float x1 = 0, y1 = 0;
            float x2 = 0, y2 = 0;
            try {
                x1 = event.getX(0);
                y1 = event.getY(0);
                x2 = event.getX(1);
                y2 = event.getY(1);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
            // Euclidean distance between the two pointers; if reading them fails, the coordinates
            // stay 0.
            float distance = (float) (Math.pow(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2), 0.5));

            switch (action) {
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_2_DOWN:
                    pinchDistance = distance;
                    break;
                // When one finger lifts, the pan base moves to the remaining finger, so the next
                // one-finger move does not jump.
                case MotionEvent.ACTION_POINTER_2_UP:
                    lastX = x1;
                    lastY = y1;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    lastX = x2;
                    lastY = y2;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Relative change since the last step, e.g. 200 px growing to 220 px gives
                    // 0.1, and the scale is multiplied by 5^0.1, about 1.17.
                    float pinchScale = (distance - pinchDistance) / pinchDistance;
                    Logger.debug("Gap", String.valueOf((float) Math.pow(20, pinchScale)));
                    zoomTarget.setScale(zoomTarget.getScale() * (float) Math.pow(5, pinchScale));
                    zoomTarget.notifyObservers();
                    // Resetting the base makes each move scale only by its own change.
                    pinchDistance = distance;
                    break;
                default:
                    break;
            }
        }

        // Every event is consumed, whatever the pointer count.
        return true;

    }

    /**
     * Tap detection state: down point and the number of moves since it.
     */
    ZoomListener listener;
    float downX, downY;
    int moveCount = 0;

    public SimpleZoomListener() {
    }

    public SimpleZoomListener(ZoomListener listener) {
        this.listener = listener;
    }
}
