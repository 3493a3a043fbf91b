package androidx.lifecycle;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookups for the hand-written bindings. */
public final class j_2 {

  /** The child of root with the given id, or null when there is none. */
  public static View a(View root, int id) {
    return ViewBindings.findChildViewById(root, id);
  }
}
