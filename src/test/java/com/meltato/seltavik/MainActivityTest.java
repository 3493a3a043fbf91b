package com.meltato.seltavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private MainActivity activity;

  @Before
  public void startGame() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertFalse(activity.inputEnabled);
    waitFor(() -> activity.inputEnabled);
  }

  /** Runs the main looper, letting Room's threads work, until the condition holds. */
  private static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      try {
        Thread.sleep(1);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue(condition.getAsBoolean());
  }

  private int countIn(String database, String word) {
    MainActivity a = activity;
    try (Cursor c = (database.equals("GameWords.db") ? a.getGameDatabase() : a.getGuessDatabase())
        .getOpenHelper().getReadableDatabase()
        .query("SELECT COUNT(*) FROM words WHERE word = ?", new Object[] {word})) {
      c.moveToFirst();
      return c.getInt(0);
    }
  }

  @Test
  public void newGameTakesAnAnswerAndTurnsInputOn() {
    assertEquals(1, countIn("GameWords.db", activity.answerWord));
    assertEquals("EVENT_NEW_GAME", activity.analytics.events.get(0).first);
    LetterRowView[] rows = {activity.binding.row1, activity.binding.row2, activity.binding.row3,
        activity.binding.row4, activity.binding.row5, activity.binding.row6};
    for (LetterRowView row : rows) {
      assertEquals("", row.getCurrentGuess());
      assertEquals(0f, row.getTranslationX(), 0f);
    }
    assertEquals("Q", ((LetterView) activity.findViewById(R.id.keyboardQ)).getLetter());
  }
}
