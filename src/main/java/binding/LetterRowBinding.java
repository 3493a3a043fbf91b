/*
 * Holds the views of one row of letters: the row's root, five LetterView fields and the inner row
 * layout. All of them are found by the caller and stored as given. Nothing here looks anything up,
 * orders the letters or checks for null.
 */
package binding;

import android.widget.LinearLayout;

import com.meltato.seltavik.LetterView;

/** Views of view_letter_row, found by LetterRowView. */
public final class LetterRowBinding {

  public final LinearLayout rootView;
  public final LetterView letter1;
  public final LetterView letter2;
  public final LetterView letter3;
  public final LetterView letter4;
  public final LetterView letter5;
  public final LinearLayout letterRow;

  public LetterRowBinding(LinearLayout rootView, LetterView letter1, LetterView letter2,
      LetterView letter3, LetterView letter4, LetterView letter5, LinearLayout letterRow) {
    this.rootView = rootView;
    this.letter1 = letter1;
    this.letter2 = letter2;
    this.letter3 = letter3;
    this.letter4 = letter4;
    this.letter5 = letter5;
    this.letterRow = letterRow;
  }
}
