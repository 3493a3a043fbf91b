package seltavik.ui.events;

import android.view.View;

import com.meltato.seltavik.MainActivity;

/**
 * Next-game button on the loss sheet: starts a new game, then dismisses the sheet, which
 * LoseDialogRunnable makes non-cancelable.
 */
public final class LoseNextGameClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public LoseNextGameClickListener(MainActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        activity.startNewGame();
        dialog.dismiss();
    }
}
