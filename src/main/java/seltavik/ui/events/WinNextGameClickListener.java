/*
 * Next-game button handler for the win dialog. It starts a new game through the activity and then
 * dismisses the dialog passed in.
 */
package seltavik.ui.events;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltato.seltavik.MainActivity;

public final class WinNextGameClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog dialog;

    public WinNextGameClickListener(MainActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The game is reset before the dialog that covers the board is dismissed.
        activity.startNewGame();
        dialog.dismiss();
    }
}
