/*
 * Handles one gesture at a time through mode: ACTION_DOWN starts a drag, a second finger switches
 * to zoom, and any lifted finger returns to idle. Drag uses raw screen coordinates, because local
 * ones shift with the view's own translation. Zoom keeps the scale and finger distance from when
 * the second finger landed. Every step is scaled from those two values, so the scale does not
 * compound from event to event.
 */
package com.solrator.traditional.photo.suit.photo.editor.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves and zooms the touched view. One finger shifts its translation by the finger's movement
 * on screen, two fingers scale it by the ratio of finger distances. Each view needs its own
 * instance, since the gesture state is kept here.
 */
public class ImageTouchListener implements View.OnTouchListener {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private int mode = NONE;
    private float lastRawX;
    private float lastRawY;
    /**
     * Screen distance and view scale at the moment the second finger touched; every zoom step is
     * measured from these.
     */
    private float startDistance;
    private float startScale;

    public ImageTouchListener(Context context) {
    }

    /**
     * Finger distance on screen. Event coordinates are local to the view, so they are multiplied
     * by the view's current scale.
     */
    private static float distance(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(view, event);
                startScale = view.getScaleX();
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM && event.getPointerCount() >= 2) {
                    if (startDistance > 0) {
                        // Example: startScale 1, startDistance 200, fingers now 300 apart on
                        // screen, so the new scale is 1.5. The guard skips fingers that landed on
                        // one spot, which would divide by zero.
                        float newScale = startScale * distance(view, event) / startDistance;
                        // X and Y get the same value, and only scaleX is read back, so the two
                        // must stay equal.
                        view.setScaleX(newScale);
                        view.setScaleY(newScale);
                    }
                } else if (mode == DRAG) {
                    // Each move adds the finger's screen offset since the last event. Example: raw
                    // x goes from 300 to 320, so the translation grows by 20.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastRawX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastRawY);
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                } else {
                    // First move after a finger was lifted: start dragging from here.
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    mode = DRAG;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Taking every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
