// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads are not rebuilt.
package com.google.android.gms.ads;

/** A request for an ad; it asks for nothing. */
public final class AdRequest {

  public static final class Builder {

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
