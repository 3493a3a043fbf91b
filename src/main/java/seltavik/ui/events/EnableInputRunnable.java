/*
 * Runnable that switches the activity's input flag back on when it runs, allowing player input
 * again.
 */
package seltavik.ui.events;

import com.meltato.seltavik.MainActivity;

public final class EnableInputRunnable implements Runnable {
    public final MainActivity activity;

    public EnableInputRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.inputEnabled = true;
    }
}
