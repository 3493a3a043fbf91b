/*
 * Animation listener whose end callback does nothing, so animation end triggers no extra work.
 */
package seltavik.ui.events;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animator) {
    }
}
