/*
 * Holds the views of one letter tile, found elsewhere and passed in. The constructor only stores
 * them, checking nothing, so a null passed in stays null.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/** Views of view_word_letter, found by LetterView. */
public final class LetterBinding {

  public final ConstraintLayout tile;
  public final ImageView imgLetter;
  public final TextView txtLetter;
  /**
   * The card whose background colour shows a letter's state; MainActivityTest reads its default
   * colour to check how tiles and keys look.
   */
  public final MaterialCardView txtLetterFrame;
  public final ConstraintLayout letterLayout;

  public LetterBinding(ConstraintLayout tile, ImageView imgLetter, TextView txtLetter,
      MaterialCardView txtLetterFrame, ConstraintLayout letterLayout) {
    this.tile = tile;
    this.imgLetter = imgLetter;
    this.txtLetter = txtLetter;
    this.txtLetterFrame = txtLetterFrame;
    this.letterLayout = letterLayout;
  }
}
