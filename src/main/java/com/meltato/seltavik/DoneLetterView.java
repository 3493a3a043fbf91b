/*
 * Keyboard key that shows the done icon in an icon-sized tile, set up the same way as the
 * backspace key but with a different drawable.
 */
package com.meltato.seltavik;

import android.content.Context;
import android.util.AttributeSet;

public class DoneLetterView extends KeyboardLetterView {

  public DoneLetterView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Runs from the LetterView constructor. It sizes the frame as an icon tile and the image to
   * keyboard_icon_size, hides the text, tints the icon through the inactive style and attaches a
   * KeyboardTouchListener.
   */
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

    getBinding().imgLetter.setImageResource(R.drawable.ic_done);

    getBinding().txtLetter.setVisibility(GONE);
    getBinding().imgLetter.setVisibility(VISIBLE);
    setInactiveStyle();

    bindTouchListener();
  }

}
