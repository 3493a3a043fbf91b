// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain, empty view where the ad banner stands. */
public class AdView extends View {

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Takes the request; no ad is loaded or shown. */
  public void loadAd(AdRequest request) {
  }
}
