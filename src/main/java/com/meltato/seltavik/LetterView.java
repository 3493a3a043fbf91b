/*
 * Single letter tile: a card frame holding a text view and an image view, with one of four states
 * and a color scheme for each. The constructor binds the three child views, sets the text size,
 * calls the overridable applyTileStyle, and only then reads the letter attribute from XML. The
 * style methods never change currentState, so code that changes the look or the state must set the
 * other itself. setStateDelayed posts its change to the main thread.
 */
package com.meltato.seltavik;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import binding.LetterBinding;

import seltavik.ui.events.LetterHideRunnable;

public class LetterView extends LinearLayout {

  public enum LetterState {
    CORRECT,
    INCORRECT,
    PARTIAL,
    UNGUESSED;
  }

  /**
   * Passed as both defStyle and defStyleAttr; 0 means no default style attribute is applied.
   */
  public final static int DEFAULT_STYLE = 0;

  /**
   * Set only by the constructor in this class, so it is non-null once construction finishes unless
   * setBinding replaces it.
   */
  public LetterBinding binding;
  public String letter;
  /**
   * Starts UNGUESSED; only setCurrentState and subclass code change it, never the style methods.
   */
  public LetterState currentState = LetterState.UNGUESSED;
  /**
   * Text size in dp, read by applyTileStyle.
   */
  public float letterTextSize;

  public LetterView(Context context, AttributeSet attrs) {
    this(context, attrs, DEFAULT_STYLE);
  }

  public LetterView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    View root = LayoutInflater.from(context).inflate(R.layout.view_word_letter, this, false);
    addView(root);
    // missingId runs one step ahead of each lookup, so the exception names the first child view
    // not found.
    int missingId = R.id.imgLetter;
    ImageView imgLetter = ViewBindings.findChildViewById(root, R.id.imgLetter);
    if (imgLetter != null) {
      missingId = R.id.txtLetter;
      TextView txtLetter = ViewBindings.findChildViewById(root, R.id.txtLetter);
      if (txtLetter != null) {
        missingId = R.id.txtLetterFrame;
        MaterialCardView txtLetterFrame = ViewBindings.findChildViewById(root, R.id.txtLetterFrame);
        if (txtLetterFrame != null) {
          ConstraintLayout layout = (ConstraintLayout) root;
          binding = new LetterBinding(layout, imgLetter, txtLetter, txtLetterFrame, layout);
          // Must be set before applyTileStyle, which reads it in dp: 40 gives 40dp text.
          letterTextSize = 40;
          // This is a virtual call during construction, so a subclass override runs here, before
          // that subclass's own constructor body.
          applyTileStyle();
          // The letter is read after styling, from the LetterView styleable. An attribute
          // that is not defined yields null.
          TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LetterView, DEFAULT_STYLE, 0);
          try {
            // getString gives null for an absent attribute, so letter may stay null and the text
            // view then shows nothing.
            setLetter(ta.getString(R.styleable.LetterView_letter));
          } finally {
            ta.recycle();
          }
          return;
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** Tweaks font size, background color etc. for display onscreen */
  public void applyTileStyle() {
    // Sizes the padding, frame and text from the letter_ dimensions and letterTextSize, then
    // applies the unguessed look; keyboard subclasses override all of this.
    int padding = getContext().getResources().getDimensionPixelSize(R.dimen.letter_padding);
    getBinding().letterLayout.setPadding(padding, padding, padding, padding);
    getBinding().txtLetterFrame.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.letter_tile_height);
    getBinding().txtLetterFrame.getLayoutParams().width = getContext().getResources().getDimensionPixelSize(R.dimen.letter_tile_width);
    getBinding().txtLetter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getLetterTextSize());

    setUnguessedStyle();
  }

  /**
   * Stores and shows the string as given, with no length check, so a multi-character string shows
   * in one tile.
   */
  public final void setLetter(String letter) {
    this.letter = letter;
    getBinding().txtLetter.setText(letter);
  }

  public final String getLetter() {
    return letter;
  }

  /**
   * The correct and partial styles leave the image color filter as it was, so an icon keeps its
   * earlier tint.
   */
  public final void setCorrectStyle() {
    getBinding().txtLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

    MaterialCardView materialCardView = getBinding().txtLetterFrame;
    materialCardView.setStrokeColor(
        ContextCompat.getColor(materialCardView.getContext(), R.color.primaryDarkColor));
    materialCardView.setCardBackgroundColor(
        ContextCompat.getColor(materialCardView.getContext(), R.color.primaryColor));
  }

  public final void setPartialStyle() {
    getBinding().txtLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

    MaterialCardView materialCardView = getBinding().txtLetterFrame;
    materialCardView.setStrokeColor(
        ContextCompat.getColor(materialCardView.getContext(), R.color.secondaryDarkColor));
    materialCardView.setCardBackgroundColor(
        ContextCompat.getColor(materialCardView.getContext(), R.color.secondaryColor));
  }

  /**
   * Inactive differs from unguessed only in the frame stroke, which is greyDarker here and
   * greyDark there.
   */
  public final void setInactiveStyle() {
    getBinding().imgLetter.setColorFilter(ContextCompat.getColor(getContext(), R.color.greyDarker));
    getBinding().txtLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.greyDarker));

    MaterialCardView materialCardView = getBinding().txtLetterFrame;
    materialCardView.setStrokeColor(
        ContextCompat.getColor(materialCardView.getContext(), R.color.greyDarker));
    materialCardView.setCardBackgroundColor(
        ContextCompat.getColor(materialCardView.getContext(), R.color.white));
  }

  public final void setUnguessedStyle() {
    getBinding().imgLetter.setColorFilter(ContextCompat.getColor(getContext(), R.color.greyDarker));
    getBinding().txtLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.greyDarker));

    MaterialCardView materialCardView = getBinding().txtLetterFrame;
    materialCardView.setStrokeColor(
        ContextCompat.getColor(materialCardView.getContext(), R.color.greyDark));
    materialCardView.setCardBackgroundColor(
        ContextCompat.getColor(materialCardView.getContext(), R.color.white));
  }

  public final void setGuessedStyle() {
    // Guessed shows white text and a white icon on a grey card.
    getBinding().imgLetter.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
    getBinding().txtLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

    MaterialCardView materialCardView = getBinding().txtLetterFrame;
    materialCardView.setStrokeColor(
        ContextCompat.getColor(materialCardView.getContext(), R.color.greyDark));
    materialCardView.setCardBackgroundColor(
        ContextCompat.getColor(materialCardView.getContext(), R.color.grey));
  }

  /** Delays changing a letter state, without extra delay unless bit 2 of mask is clear */
  public static void setStateDelayedWithDefaults(LetterView letterView, LetterState newState, long delay, int mask, Object ignored) {
    // With delay 300, mask 2 runs the change after 200 ms and mask 0 after 500 ms.
    letterView.setStateDelayed(newState, (mask & 2) != 0 ? 0L : delay);
  }

  public final void setStateDelayed(LetterState state, long delay) {
    // a correct letter is never downgraded to partial
    if (currentState == LetterState.CORRECT && state == LetterState.PARTIAL) {
      return;
    }

    // showTime is added to the delay and also handed to LetterHideRunnable.
    long showTime = 200L;
    // Posted to the main looper, so this may be called from any thread. A delay of 300 runs
    // the runnable 500 ms later.
    new Handler(Looper.getMainLooper())
        .postDelayed(new LetterHideRunnable(this, state, showTime), delay + showTime);
  }

  public void setBinding(final LetterBinding binding) {
    this.binding = binding;
  }

  public LetterBinding getBinding() {
    return binding;
  }


  public float getLetterTextSize() {
    return letterTextSize;
  }

  /**
   * Only stores the size; the text changes at the next applyTileStyle call.
   */
  public void setLetterTextSize(float letterTextSize) {
    this.letterTextSize = letterTextSize;
  }

  public final LetterState getCurrentState() {
    return currentState;
  }

  /**
   * Changes the state only, not the look.
   */
  public final void setCurrentState(final LetterState currentState) {
    this.currentState = currentState;
  }
}
