// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads are not rebuilt.
package com.google.android.gms.ads.initialization;

/** What the listener is told when the ads set-up has finished. */
public interface InitializationStatus {
}
