/*
 * Row of five letter tiles that shows a guess as it is typed. The constructor inflates the row
 * layout and binds the five LetterView children. setCurrentGuess spreads a string over the tiles,
 * one character each, and sets the complete flag, while clear and reset empty the row and restyle
 * every tile. Every other method reads the tiles through binding, so a row is usable only after a
 * constructor has found all five.
 */
package com.meltato.seltavik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import binding.LetterRowBinding;

public class LetterRowView extends LinearLayout {

  private String currentGuess;
  public LetterRowBinding binding;
  public boolean complete;

  public LetterRowView(Context context, AttributeSet attributeSet) {
    // Mask 4 keeps the attribute set but forces defStyleAttr to 0.
    this(context, attributeSet, 0, 4);
  }

  // bit 2 of defaultsMask drops the attribute set, bit 4 uses the default style
  public LetterRowView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
    super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    // The layout is inflated without attaching and then added by hand, so the inflated root
    // becomes this view's single child.
    View root = LayoutInflater.from(context).inflate(R.layout.view_letter_row, this, false);
    addView(root);
    // missingId moves one step ahead of each lookup, so the exception below names the first tile
    // not found; with letter3 missing, it names letter3.
    int missingId = R.id.letter1;
    LetterView letter1 = ViewBindings.findChildViewById(root, R.id.letter1);
    if (letter1 != null) {
      missingId = R.id.letter2;
      LetterView letter2 = ViewBindings.findChildViewById(root, R.id.letter2);
      if (letter2 != null) {
        missingId = R.id.letter3;
        LetterView letter3 = ViewBindings.findChildViewById(root, R.id.letter3);
        if (letter3 != null) {
          missingId = R.id.letter4;
          LetterView letter4 = ViewBindings.findChildViewById(root, R.id.letter4);
          if (letter4 != null) {
            missingId = R.id.letter5;
            LetterView letter5 = ViewBindings.findChildViewById(root, R.id.letter5);
            if (letter5 != null) {
              LinearLayout layout = (LinearLayout) root;
              binding = new LetterRowBinding(layout, letter1, letter2, letter3, letter4, letter5, layout);
              // Starts empty so that getCurrentGuess does not return null before the first guess.
              currentGuess = "";
              return;
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final LetterView getLetterOne() {
    return binding.letter1;
  }

  public final LetterView getLetterTwo() {
    return binding.letter2;
  }

  public final LetterView getLetterThree() {
    return binding.letter3;
  }

  public final LetterView getLetterFour() {
    return binding.letter4;
  }

  public final LetterView getLetterFive() {
    return binding.letter5;
  }

  /**
   * Sets the text of this view in the letter tiles
   * @param currentGuess The text to be set
   */
  public final void setCurrentGuess(final String currentGuess) {
    // The whole string is kept, though only its first five characters are shown; a null guess
    // throws at toCharArray after the field is set.
    this.currentGuess = currentGuess;
    final char[] letters = currentGuess.toCharArray();
    complete = false;

    // Each tile takes the character at its index or is emptied. For "AB" the tiles read A, B and
    // three blanks, and complete stays false; for "ABCDEF" all five fill, complete becomes true
    // and F is not shown.
    if(letters.length >= 1) {
      getLetterOne().setLetter(String.valueOf(letters[0]));
    } else {
      getLetterOne().setLetter("");
    }

    if(letters.length >= 2) {
      getLetterTwo().setLetter(String.valueOf(letters[1]));
    } else {
      getLetterTwo().setLetter("");
    }

    if(letters.length >= 3) {
      getLetterThree().setLetter(String.valueOf(letters[2]));
    } else {
      getLetterThree().setLetter("");
    }

    if(letters.length >= 4) {
      getLetterFour().setLetter(String.valueOf(letters[3]));
    } else {
      getLetterFour().setLetter("");
    }

    if(letters.length >= 5) {
      getLetterFive().setLetter(String.valueOf(letters[4]));
      complete = true;
    } else {
      getLetterFive().setLetter("");
    }
  }

  public final String getCurrentGuess() {
    return currentGuess;
  }

  /** Clears the tiles of the letters to inactive and background color to start */
  public final void clear() {
    complete = false;
    setCurrentGuess("");

    // Only the look changes here; each tile keeps its currentState, unlike in reset.
    getLetterOne().setInactiveStyle();
    getLetterTwo().setInactiveStyle();
    getLetterThree().setInactiveStyle();
    getLetterFour().setInactiveStyle();
    getLetterFive().setInactiveStyle();
  }

  /** Clears the tiles of the letters and background color to start */
  public final void reset() {
    complete = false;
    setCurrentGuess("");

    // Style and state are set together, since setUnguessedStyle alone leaves currentState as it
    // was.
    getLetterOne().setUnguessedStyle();
    getLetterOne().setCurrentState(LetterView.LetterState.UNGUESSED);

    getLetterTwo().setUnguessedStyle();
    getLetterTwo().setCurrentState(LetterView.LetterState.UNGUESSED);

    getLetterThree().setUnguessedStyle();
    getLetterThree().setCurrentState(LetterView.LetterState.UNGUESSED);

    getLetterFour().setUnguessedStyle();
    getLetterFour().setCurrentState(LetterView.LetterState.UNGUESSED);

    getLetterFive().setUnguessedStyle();
    getLetterFive().setCurrentState(LetterView.LetterState.UNGUESSED);
  }

  /** Makes this the row being typed in, with the look that startNewGame gives row 1 */
  public final void activate() {
    clear();
  }

  public final LetterRowBinding getBinding() {
    return binding;
  }

  public final void setBinding(LetterRowBinding binding) {
    this.binding = binding;
  }

  /**
   * This value lasts only until the next setCurrentGuess, which recomputes it.
   */
  public final void setComplete(boolean complete) {
    this.complete = complete;
  }

}
