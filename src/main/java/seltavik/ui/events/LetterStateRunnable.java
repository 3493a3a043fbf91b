/*
 * Second half of a tile flip. It applies the style that matches the given letter state, then grows
 * the tile's horizontal scale back to full over the given duration. A state outside the four
 * checked values changes no style, but the tile still animates.
 */
package seltavik.ui.events;

import android.view.animation.DecelerateInterpolator;

import com.meltato.seltavik.LetterView;

public final class LetterStateRunnable implements Runnable {
    public final LetterView.LetterState state;
    public final LetterView letterView;
    public final long duration;

    public LetterStateRunnable(LetterView.LetterState letterState, LetterView letterView, long duration) {
        this.state = letterState;
        this.letterView = letterView;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // INCORRECT maps to the guessed style; the mapping is the same one KeyboardTouchListener
        // applies when a key is released.
        if (state == LetterView.LetterState.CORRECT) {
            letterView.setCorrectStyle();
        } else if (state == LetterView.LetterState.INCORRECT) {
            letterView.setGuessedStyle();
        } else if (state == LetterView.LetterState.PARTIAL) {
            letterView.setPartialStyle();
        } else if (state == LetterView.LetterState.UNGUESSED) {
            letterView.setUnguessedStyle();
        }
        // Scaling to 1.0 undoes the shrink to 0 made in LetterHideRunnable, with a decelerating
        // curve so the tile slows as it reaches full width.
        letterView.getBinding().tile.animate().scaleX(1.0f).setDuration(duration).setInterpolator(new DecelerateInterpolator()).start();
    }
}
