/*
 * Collects touch events on the UI thread into one list. When the game thread calls flush, it moves
 * them into a second list that poll hands out for that frame. Both lists are guarded by this
 * object's lock, so flush must run before poll each frame.
 */
package com.pelrario.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// Touches from the view, gathered as they come and handed to the game a frame at a time
public class Input implements View.OnTouchListener {
    private final List<TouchEvent> gathered = new ArrayList<>();
    private final List<TouchEvent> touchEvents = new ArrayList<>();

    public Input(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        // Only down, up, cancel and move become events, and cancel counts as up; other actions,
        // such as extra pointers, are consumed but dropped.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchEvent.type = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchEvent.type = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                touchEvent.type = 2;
                break;
            default:
                return true;
        }
        touchEvent.x = (int) event.getX();
        touchEvent.y = (int) event.getY();
        synchronized (this) {
            gathered.add(touchEvent);
        }
        return true;
    }

    /**
     * Makes the touches gathered since the last flush the frame's list, which poll returns.
     */
    public synchronized void flush() {
        // The frame list is cleared and refilled in place, so a list from poll must be read before
        // the next flush changes it.
        touchEvents.clear();
        touchEvents.addAll(gathered);
        gathered.clear();
    }

    public synchronized List<TouchEvent> poll() {
        return touchEvents;
    }
}
