/*
 * Builds and shows the bottom-sheet dialog for a lost game. It fills in the statistics text and
 * the answer word. It then wires the next-game button to LoseNextGameClickListener, which starts a
 * new game and closes this dialog.
 */
package seltavik.ui.events;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltato.seltavik.MainActivity;
import com.meltato.seltavik.R;

public final class LoseDialogRunnable implements Runnable {
    public final MainActivity activity;

    public LoseDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dialog_lose);
        // Not cancelable, so back or an outside tap does not dismiss it; the next-game button is
        // the way out.
        dialog.setCancelable(false);
        TextView winRate = dialog.findViewById(R.id.txtWinRate);
        // A lookup returns null if the layout lacks that id; that part is then skipped, and the
        // dialog still shows.
        if (winRate != null) {
            winRate.setText(activity.getStatsText());
        }
        TextView txtYourWord = dialog.findViewById(R.id.txtYourWord);
        if (txtYourWord != null) {
            txtYourWord.setText(activity.answerWord);
        }
        View btnNextGame = dialog.findViewById(R.id.btnNextGame);
        if (btnNextGame != null) {
            btnNextGame.setOnClickListener(new LoseNextGameClickListener(activity, dialog));
        }
        dialog.show();
    }
}
