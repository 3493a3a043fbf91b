/*
 * Drives MainActivity under Robolectric the way a player does. Keys are pressed with real touch
 * events. waitFor advances the main looper until Room's background queries and the animations have
 * turned input back on. Tests read and set the activity's fields directly, overriding answerWord
 * to get known scoring. The analytics stub keeps every event, so order is checked by index.
 */
package com.meltato.seltavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.meltato.seltavik.LetterView.LetterState;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Kept so a test can drive the activity on to destroy.
   */
  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  @Before
  public void startGame() {
    // setup runs create, start, resume and makes the activity visible.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    // Each test starts only once the first game has turned input on.
    waitFor(() -> activity.inputEnabled);
  }

  /** Runs the main looper, letting Room's threads work, until the condition holds. */
  private static void waitFor(BooleanSupplier condition) {
    // This allows at most 1000 rounds, each of 10 ms of looper time plus 1 ms of real sleep. The
    // sleep gives background threads real time while the paused looper is stepped forward.
    for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
      idle(10);
      try {
        Thread.sleep(1);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    // Fails the test if the condition still does not hold after all the rounds.
    assertTrue(condition.getAsBoolean());
  }

  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Touches the key down and lifts the finger inside it, as a user does. */
  private static void press(View key) {
    int[] at = new int[2];
    key.getLocationOnScreen(at);
    // The centre of the key, offset by its screen position. For example, a 40×60 key at (100, 200)
    // is touched at (120, 230).
    float x = at[0] + key.getWidth() / 2f;
    float y = at[1] + key.getHeight() / 2f;
    // Touch events, unlike performClick, also reach any touch listener on the key; the
    // released-key check after SCARE depends on this.
    key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    key.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
  }

  private void type(String letters) {
    for (char c : letters.toCharArray()) {
      press(activity.getKeyboardLetterView(c));
    }
  }

  /** Types the word and presses done; a known word that misses turns input back on. */
  private void guess(String word) {
    type(word);
    press(activity.findViewById(R.id.keyboardDone));
  }

  private void assertLook(LetterView view, LetterState state, int colorId) {
    // Both the state and the card's default background colour must match, so a state change
    // without a recolour fails.
    assertEquals(state, view.getCurrentState());
    assertEquals(activity.getColor(colorId),
        view.getBinding().txtLetterFrame.getCardBackgroundColor().getDefaultColor());
  }

  private LetterRowView[] rows() {
    return new LetterRowView[] {activity.binding.row1, activity.binding.row2,
        activity.binding.row3, activity.binding.row4, activity.binding.row5, activity.binding.row6};
  }

  private void assertNewGame() {
    for (LetterRowView row : rows()) {
      // An empty guess and zero translationX mean no letters are left over and no row is stopped
      // mid-shake.
      assertEquals("", row.getCurrentGuess());
      assertEquals(0f, row.getTranslationX(), 0f);
    }
    for (char c = 'A'; c <= 'Z'; c++) {
      KeyboardLetterView key = activity.getKeyboardLetterView(c);
      assertEquals(String.valueOf(c), key.getLetter());
      assertLook(key, LetterState.UNGUESSED, R.color.white);
    }
    // Rows count from 1, so a new game sits on the first row.
    assertEquals(1, activity.currentRowIndex);
  }

  private Dialog sheet() {
    // Waits until the newest dialog is showing. Each test here shows at most one sheet.
    waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    return ShadowDialog.getLatestDialog();
  }

  private void nextGame(Dialog sheet) {
    // The events logged so far; the next event, at this index, must be the new game.
    int events = activity.analytics.events.size();
    sheet.findViewById(R.id.btnNextGame).performClick();
    assertFalse(sheet.isShowing());
    waitFor(() -> activity.inputEnabled);
    assertEquals("EVENT_NEW_GAME", activity.analytics.events.get(events).first);
    assertNewGame();
  }

  @Test
  public void newGameTakesAnAnswerAndTurnsInputOn() {
    assertNewGame();
    // The drawn answer is looked up in the answer database itself: a listed word counts exactly 1.
    try (Cursor c = activity.getGameDatabase().getOpenHelper().getReadableDatabase()
        .query("SELECT COUNT(*) FROM words WHERE word = ?", new Object[] {activity.answerWord})) {
      c.moveToFirst();
      assertEquals(1, c.getInt(0));
    }
    assertEquals("EVENT_NEW_GAME", activity.analytics.events.get(0).first);
  }

  @Test
  public void typingFillsTheRowUpToFiveLetters() {
    // Six letters typed: the sixth is dropped once the row holds five, so the row reads CRANE.
    type("CRANES");
    LetterRowView row = activity.binding.row1;
    assertEquals("CRANE", row.getCurrentGuess());
    assertTrue(row.complete);
    assertEquals("C", row.getLetterOne().getBinding().txtLetter.getText().toString());
    assertEquals("E", row.getLetterFive().getBinding().txtLetter.getText().toString());
  }

  @Test
  public void backspaceRemovesTheLastLetter() {
    type("CRA");
    press(activity.findViewById(R.id.keyboardBackspace));
    assertEquals("CR", activity.binding.row1.getCurrentGuess());
    assertEquals("", activity.binding.row1.getLetterThree().getLetter());
  }

  @Test
  public void submitIgnoresARowOfUnderFiveLetters() {
    guess("CRAN");
    assertTrue(activity.inputEnabled);
    // A second of looper time gives any delayed work its chance; still only the new-game event is
    // logged.
    idle(1000);
    assertEquals("CRAN", activity.binding.row1.getCurrentGuess());
    assertEquals(1, activity.currentRowIndex);
    assertEquals(1, activity.analytics.events.size());
  }

  @Test
  public void unknownWordShakesTheRowAndTurnsInputBackOn() {
    guess("QZQZQ");
    // Input goes off at once, before the guess-list lookup has answered.
    assertFalse(activity.inputEnabled);
    waitFor(() -> activity.inputEnabled);
    LetterRowView row = activity.binding.row1;
    assertTrue(shadowOf(row).getAnimations().get(0) instanceof TranslateAnimation);
    assertEquals("QZQZQ", row.getCurrentGuess());
    assertEquals(1, activity.currentRowIndex);
    assertEquals("EVENT_INVALID_GUESS", activity.analytics.events.get(1).first);
  }

  @Test
  public void knownWordScoresTilesAndKeysThenMovesToTheNextRow() {
    // Set after the start to fix the scoring. CARES against CRANE gives C correct; A, R and E
    // partial, since each is in CRANE but elsewhere; and S incorrect.
    activity.answerWord = "CRANE";
    guess("CARES");
    // Keys take their state at once, tiles after their flip
    waitFor(() -> activity.getKeyboardLetterView('C').getCurrentState() == LetterState.CORRECT);
    LetterRowView row1 = activity.binding.row1;
    // Tile one is still unscored while the keys already show their states.
    assertEquals(LetterState.UNGUESSED, row1.getLetterOne().getCurrentState());
    assertLook(activity.getKeyboardLetterView('C'), LetterState.CORRECT, R.color.primaryColor);
    assertLook(activity.getKeyboardLetterView('A'), LetterState.PARTIAL, R.color.secondaryColor);
    assertLook(activity.getKeyboardLetterView('S'), LetterState.INCORRECT, R.color.grey);
    waitFor(() -> activity.inputEnabled);
    // Lets the tile flips finish before the tiles are checked.
    idle(1000);
    assertLook(row1.getLetterOne(), LetterState.CORRECT, R.color.primaryColor);
    assertLook(row1.getLetterTwo(), LetterState.PARTIAL, R.color.secondaryColor);
    assertLook(row1.getLetterFive(), LetterState.INCORRECT, R.color.grey);
    assertEquals(2, activity.currentRowIndex);

    // A released key shows its state again; a CORRECT key stays CORRECT when C scores PARTIAL
    guess("SCARE");
    // Checked right after the presses, before SCARE is scored: S's key shows its earlier INCORRECT
    // again once its touch ends.
    assertLook(activity.getKeyboardLetterView('S'), LetterState.INCORRECT, R.color.grey);
    assertEquals("SCARE", activity.binding.row2.getCurrentGuess());
    waitFor(() -> activity.inputEnabled);
    idle(1000);
    assertLook(activity.binding.row2.getLetterTwo(), LetterState.PARTIAL, R.color.secondaryColor);
    // SCARE puts C in second place, which scores PARTIAL. The key still keeps the CORRECT it
    // earned from CARES.
    assertLook(activity.getKeyboardLetterView('C'), LetterState.CORRECT, R.color.primaryColor);
    assertEquals(3, activity.currentRowIndex);
  }

  @Test
  public void winCountsTheGuessesAndShowsTheWinSheet() {
    activity.answerWord = "CRANE";
    guess("CARES");
    waitFor(() -> activity.inputEnabled);
    guess("CRANE");
    Dialog sheet = sheet();
    assertFalse(activity.inputEnabled);
    // The win came on guess two, so the wins count and the guess-2 count are each 1. The
    // game-complete event is the fourth logged, at index 3, with PARAM_GUESSES 2.
    assertEquals(1, activity.getStoredCount("PREFERENCE_WINS"));
    assertEquals(1, activity.getStoredCount("PREFERENCE_WIN_GUESS2"));
    assertEquals("EVENT_GAME_COMPLETE", activity.analytics.events.get(3).first);
    assertEquals(2, activity.analytics.events.get(3).second.getInt("PARAM_GUESSES"));
    assertEquals("Won: 1 | Lost: 0 | Average Guesses to Win: 2.0",
        ((TextView) sheet.findViewById(R.id.txtWinRate)).getText().toString());
    nextGame(sheet);
  }

  @Test
  public void missOnRowSixCountsALossAndShowsTheAnswer() {
    activity.answerWord = "CRANE";
    // Five misses fill rows one to five, each waited out; the sixth miss, on the last row, ends
    // the game.
    for (int i = 1; i < 6; i++) {
      guess("CARES");
      waitFor(() -> activity.inputEnabled);
    }
    guess("CARES");
    Dialog sheet = sheet();
    assertEquals(1, activity.getStoredCount("PREFERENCE_LOSSES"));
    assertEquals(0, activity.getStoredCount("PREFERENCE_WINS"));
    assertEquals("CRANE", ((TextView) sheet.findViewById(R.id.txtYourWord)).getText().toString());
    // With no wins the average shows 0.0 rather than dividing by zero.
    assertEquals("Won: 0 | Lost: 1 | Average Guesses to Win: 0.0",
        ((TextView) sheet.findViewById(R.id.txtWinRate)).getText().toString());
    nextGame(sheet);
  }

  @Test
  public void statsTextAveragesTheGuessesOverTheWins() {
    activity.getPreferences(Context.MODE_PRIVATE).edit()
        .putInt("PREFERENCE_WINS", 3)
        .putInt("PREFERENCE_LOSSES", 4)
        .putInt("PREFERENCE_WIN_GUESS1", 2)
        .putInt("PREFERENCE_WIN_GUESS3", 1)
        .commit();
    // Two wins in one guess and one in three make 2 + 3 = 5 guesses over 3 wins, 1.666…, shown as
    // 1.7. The losses do not enter the average.
    assertEquals("Won: 3 | Lost: 4 | Average Guesses to Win: 1.7", activity.getStatsText());
  }

  @Test
  public void destroyClosesTheOpenDatabases() {
    // A guess that is not in the list makes the guess database answer too, so both databases are
    // in use before destroy.
    guess("QZQZQ");
    waitFor(() -> activity.inputEnabled);
    controller.destroy();
    assertFalse(activity.getGameDatabase().isOpen());
    assertFalse(activity.getGuessDatabase().isOpen());
  }
}
