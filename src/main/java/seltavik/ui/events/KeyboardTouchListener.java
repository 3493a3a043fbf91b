package seltavik.ui.events;

import android.view.MotionEvent;
import android.view.View;

import com.meltato.seltavik.KeyboardLetterView;

/**
 * Touch handler for a keyboard key that draws its own pressed look and fires the click itself.
 */
public final class KeyboardTouchListener implements View.OnTouchListener {
    public final KeyboardLetterView keyboard;

    public KeyboardTouchListener(KeyboardLetterView keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action keeps whatever style is
        // showing.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                // Restore the style that belongs to the key's current state
                int ordinal = keyboard.getCurrentState().ordinal();
                // Ordinals follow LetterState declaration order (CORRECT, INCORRECT, PARTIAL,
                // UNGUESSED); reordering that enum changes which style is restored.
                if (ordinal == 0) {
                    keyboard.setCorrectStyle();
                } else if (ordinal == 1) {
                    keyboard.setGuessedStyle();
                } else if (ordinal == 2) {
                    keyboard.setPartialStyle();
                } else if (ordinal == 3) {
                    keyboard.setUnguessedStyle();
                }
                // Raw coordinates are screen-based, so they are compared with getLocationOnScreen.
                // Edges count as inside: left 100 and width 80 accept x from 100 to 180.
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
            // A pressed key shows the partial style until the finger lifts.
            keyboard.setPartialStyle();
        }
        // Returning true consumes every event, so the click comes only from performClick above.
        return true;
    }
}
