/*
 * Decides what follows a finished guess row, based on the won flag given at construction. On a win
 * it logs a completion event, increments the win counter and a counter for the number of guesses,
 * then schedules the win dialog. On a miss at row 6 it logs and counts a loss and schedules the
 * lose dialog. Otherwise it advances to the next row and activates it. The activity's input flag
 * is written last and is true only when play continues.
 */
package seltavik.ui.events;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.meltato.seltavik.MainActivity;

public final class GameEndRunnable implements Runnable {
    public final boolean won;
    public final MainActivity activity;

    public GameEndRunnable(boolean won, MainActivity activity) {
        this.won = won;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String value = "";
        // Input is enabled again only when the game goes on to the next row
        boolean inputEnabled = false;
        if (won) {
            String word = activity.answerWord;
            if (word == null) {
                word = value;
            }
            // The current row index serves as the guess count: a win on row 3 logs 3 guesses and
            // increments PREFERENCE_WIN_GUESS3.
            int guesses = activity.currentRowIndex;
            Bundle params = new Bundle(8);
            params.putString("PARAM_WON", String.valueOf(true));
            params.putString("PARAM_WORD", word);
            params.putInt("PARAM_GUESSES", guesses);
            // The event is logged before either stored counter changes.
            activity.analytics.logEvent("EVENT_GAME_COMPLETE", params);
            activity.incrementStoredCount("PREFERENCE_WINS");
            switch (activity.currentRowIndex) {
                case 1:
                    value = "PREFERENCE_WIN_GUESS1";
                    break;
                case 2:
                    value = "PREFERENCE_WIN_GUESS2";
                    break;
                case 3:
                    value = "PREFERENCE_WIN_GUESS3";
                    break;
                case 4:
                    value = "PREFERENCE_WIN_GUESS4";
                    break;
                case 5:
                    value = "PREFERENCE_WIN_GUESS5";
                    break;
                case 6:
                    value = "PREFERENCE_WIN_GUESS6";
                    break;
                default:
                    break;
            }
            activity.incrementStoredCount(value);
            // Posted to the main looper with the activity's animation duration as the delay, so
            // the dialog appears after that interval rather than at once.
            new Handler(Looper.getMainLooper()).postDelayed(new WinDialogRunnable(activity), activity.animationDuration);
        } else {
            int rowIndex = activity.currentRowIndex;
            // Row 6 is the last row, so a miss there ends the game and the logged guess count is
            // always 6.
            if (rowIndex == 6) {
                String answer = activity.answerWord;
                if (answer != null) {
                    value = answer;
                }
                Bundle lossParams = new Bundle(8);
                lossParams.putString("PARAM_WON", String.valueOf(false));
                lossParams.putString("PARAM_WORD", value);
                lossParams.putInt("PARAM_GUESSES", rowIndex);
                activity.analytics.logEvent("EVENT_GAME_COMPLETE", lossParams);
                activity.incrementStoredCount("PREFERENCE_LOSSES");
                new Handler(Looper.getMainLooper()).postDelayed(new LoseDialogRunnable(activity), activity.animationDuration);
            } else {
                // Moves on one row and activates it; this is the only branch that leaves input
                // enabled.
                activity.currentRowIndex = rowIndex + 1;
                activity.getCurrentRow().activate();
                inputEnabled = true;
            }
        }
        activity.inputEnabled = inputEnabled;
    }
}
