// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads are not rebuilt.
package com.google.android.gms.ads.initialization;

/** Told once when the ads set-up has finished. */
public interface OnInitializationCompleteListener {

  void onInitializationComplete(InitializationStatus status);
}
