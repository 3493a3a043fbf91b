package seltavik.ui.events;

import com.meltato.seltavik.MainActivity;

import callback.Callback;
import callback.CallbackResult;

/**
 * Shared stateless Callback for calls that need one; every result is ignored.
 */
public final class NoOpCallback implements Callback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onResult(CallbackResult result) {
        int defaultIndex = MainActivity.DEFAULT_INDEX;
    }
}
