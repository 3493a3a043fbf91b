/*
 * First half of a tile flip. It records the new state on the letter view, then shrinks the tile's
 * width to zero over 200 ms. After the same 200 ms it hands off to LetterStateRunnable, which
 * applies the matching style and expands the tile again.
 */
package seltavik.ui.events;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateInterpolator;

import com.meltato.seltavik.LetterView;

public final class LetterHideRunnable implements Runnable {
    public final LetterView letterView;
    public final LetterView.LetterState state;

    public LetterHideRunnable(LetterView letterView, LetterView.LetterState letterState, long duration) {
        this.letterView = letterView;
        this.state = letterState;
    }

    @Override
    public final void run() {
        // The state is stored at once, before the visible style changes halfway through the flip.
        letterView.currentState = state;
        // Shrink the tile, then apply the new state's style while it grows back
        letterView.getBinding().tile.animate().scaleX(0.0f).setDuration(200L).setInterpolator(new AccelerateInterpolator()).setListener(new EmptyAnimatorListener()).start();
        // The delay equals the shrink duration, so the style is swapped while the tile is flat and
        // then grows back over another 200 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new LetterStateRunnable(state, letterView, 200L), 200L);
    }
}
