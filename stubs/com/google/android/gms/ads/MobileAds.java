// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

import callback.Callback;
import callback.CallbackResult;

public final class MobileAds {

  /** Nothing to set up: tells the callback at once that set-up has finished. */
  public static void initialize(Context context, Callback callback) {
    callback.onResult(new CallbackResult());
  }
}
