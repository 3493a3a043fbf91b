package androidx.lifecycle;

import android.os.Bundle;

/** Fills a Bundle of event parameters. */
public final class BundleBuilder {

  public final Bundle bundle;

  public BundleBuilder(int capacity) {
    bundle = new Bundle(capacity);
  }

  public void putString(String key, String value) {
    bundle.putString(key, value);
  }

  public void putInt(String key, int value) {
    bundle.putInt(key, value);
  }
}
