package seltavik.ui.events;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared stateless listener for the ads set-up; its result is ignored.
 */
public final class NoOpCallback implements OnInitializationCompleteListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
