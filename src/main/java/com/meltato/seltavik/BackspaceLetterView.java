/*
 * Keyboard key that shows the backspace icon instead of a letter; its tile is restyled in
 * applyTileStyle, which the LetterView constructor calls.
 */
package com.meltato.seltavik;

import android.content.Context;
import android.util.AttributeSet;

public class BackspaceLetterView extends KeyboardLetterView {

  public BackspaceLetterView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Shows the backspace icon in a keyboard-sized tile */
  @Override
  public void applyTileStyle() {
    int padding = getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_letter_padding);
    getBinding().letterLayout.setPadding(padding, padding, padding, padding);
    getBinding().txtLetterFrame.getLayoutParams().height =
        getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_icon_tile_height);
    getBinding().txtLetterFrame.getLayoutParams().width =
        getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_icon_tile_width);
    getBinding().imgLetter.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_icon_size);
    getBinding().imgLetter.getLayoutParams().width = getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_icon_size);

    getBinding().imgLetter.setImageResource(R.drawable.ic_backspace);

    // The text view is hidden, so the letter that the LetterView constructor sets after styling is
    // never shown on this key.
    getBinding().txtLetter.setVisibility(GONE);
    getBinding().imgLetter.setVisibility(VISIBLE);

    // The inactive style also tints the icon greyDarker through its color filter.
    setInactiveStyle();

    bindTouchListener();
  }

}
