/*
 * Wraps a list in a read-only view; changes to the underlying list still show through it.
 */
package collections;

import java.util.Collections;
import java.util.List;

public class CollectionHelper {

  /** A view of the list that refuses changes. */
  public static <T> List<T> toReadOnlyList(List<T> list) {
    return Collections.unmodifiableList(list);
  }
}
