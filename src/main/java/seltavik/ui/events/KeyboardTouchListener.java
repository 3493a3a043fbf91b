/*
 * Gives on-screen keyboard keys a press effect and handles click detection itself. A press
 * switches the key to the partial style. A release restores the style matching the key's current
 * letter state and calls performClick if the finger is still within the key's on-screen bounds.
 * Other actions, such as moves and cancels, leave the style as it is.
 */
package seltavik.ui.events;

import android.view.MotionEvent;
import android.view.View;

import com.meltato.seltavik.KeyboardLetterView;
import com.meltato.seltavik.LetterView;

public final class KeyboardTouchListener implements View.OnTouchListener {
    public final KeyboardLetterView keyboard;

    public KeyboardTouchListener(KeyboardLetterView keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Any action but down and up keeps whatever style is showing.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP) {
                // Restore the style that belongs to the key's current state
                LetterView.LetterState state = keyboard.getCurrentState();
                if (state == LetterView.LetterState.CORRECT) {
                    keyboard.setCorrectStyle();
                } else if (state == LetterView.LetterState.INCORRECT) {
                    keyboard.setGuessedStyle();
                } else if (state == LetterView.LetterState.PARTIAL) {
                    keyboard.setPartialStyle();
                } else if (state == LetterView.LetterState.UNGUESSED) {
                    keyboard.setUnguessedStyle();
                }
                // Raw coordinates are relative to the screen, so they are compared with the view's
                // on-screen location. For example, a key at left 100 with width 80 accepts rawX
                // from 100 to 180 inclusive.
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int width = view.getWidth();
                int height = view.getHeight();
                // Only count as a click when the finger is lifted inside the key
                if (rawX >= left && rawX <= left + width && rawY >= top && rawY <= top + height) {
                    keyboard.performClick();
                }
            }
        } else {
            // On press, the partial style serves as the pressed look until release replaces it.
            keyboard.setPartialStyle();
        }
        // Returning true consumes every event, so the view's own touch handling never runs; the
        // performClick call above is the only click path.
        return true;
    }
}
