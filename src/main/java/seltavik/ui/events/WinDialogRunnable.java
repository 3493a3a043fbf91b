/*
 * Builds and shows the bottom-sheet dialog for a won game. It fills in the statistics text and
 * wires the next-game button to WinNextGameClickListener. Unlike the lose dialog, it does not
 * display the answer word.
 */
package seltavik.ui.events;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltato.seltavik.MainActivity;
import com.meltato.seltavik.R;

public final class WinDialogRunnable implements Runnable {
    public final MainActivity activity;

    public WinDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dialog_win);
        // Not cancelable, so the dialog stays up until the next-game button is pressed.
        dialog.setCancelable(false);
        TextView winRate = dialog.findViewById(R.id.txtWinRate);
        // Any view missing from the layout is skipped rather than failing, and the dialog is still
        // shown.
        if (winRate != null) {
            winRate.setText(activity.getStatsText());
        }
        View btnNextGame = dialog.findViewById(R.id.btnNextGame);
        if (btnNextGame != null) {
            btnNextGame.setOnClickListener(new WinNextGameClickListener(activity, dialog));
        }
        dialog.show();
    }
}
