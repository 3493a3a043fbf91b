package com.meltato.seltavik;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import seltavik.ui.events.KeyboardTouchListener;

/**
 * LetterView styled as a key of the on-screen keyboard
 */
public class KeyboardLetterView extends LetterView {

  public final static int KEYBOARD_DEFAULT_STYLE = 0;

  public KeyboardLetterView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KeyboardLetterView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Tweaks font size, background color etc. for display in the keyboard */
  @Override
  public void applyTileStyle() {
    int padding = getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_letter_padding);

    getBinding().letterLayout.setPadding(padding, padding, padding, padding);
    getBinding().txtLetterFrame.getLayoutParams().height =
        getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_letter_tile_height);
    getBinding().txtLetterFrame.getLayoutParams().width =
        getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_letter_tile_width);

    // Text size is fixed at 20dp, so letterTextSize has no effect on keyboard keys.
    getBinding().txtLetter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

    // Keys start in the inactive palette rather than the unguessed one that LetterView uses.
    setInactiveStyle();

    bindTouchListener();
  }

  /** Stores the state and shows its style at once; a CORRECT key is not moved back to PARTIAL. */
  public final void updateState(LetterState state) {
    if (currentState == LetterState.CORRECT && state == LetterState.PARTIAL) {
      return;
    }
    currentState = state;
    switch (state) {
      case CORRECT:
        setCorrectStyle();
        break;
      case PARTIAL:
        setPartialStyle();
        break;
      case INCORRECT:
        setGuessedStyle();
        break;
      default:
        setUnguessedStyle();
        break;
    }
  }

  public final void bindTouchListener() {
    // setOnTouchListener replaces any earlier listener, so repeated calls do not stack listeners.
    setOnTouchListener(new KeyboardTouchListener(this));
  }

}
