// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

  /** Nothing to set up: tells the listener at once that set-up has finished. */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    // Calls back at once, inside initialize; the real SDK calls the listener later, once set-up
    // completes.
    listener.onInitializationComplete(new InitializationStatus() {});
  }
}
