package androidx.appcompat.widget;

import com.meltato.seltavik.R;

/** Styleable attribute arrays read by the app's views. */
public final class p_2 {

  /** The letter a LetterView shows, at index 0. */
  public static final int[] t = R.styleable.LetterView;
}
