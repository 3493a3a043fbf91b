// Stand-in for Firebase Analytics, which no registry here serves: it records each event it is
// given, in this process, and sends nothing.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

  /** Each event logged, in order: its name and its parameters. */
  public final List<Pair<String, Bundle>> events = new ArrayList<>();

  public void logEvent(String name, Bundle params) {
    events.add(Pair.create(name, params));
  }
}
