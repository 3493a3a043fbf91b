/*
 * Checks that toList keeps the sequence's order and gives a list whose remove throws
 * UnsupportedOperationException. It also checks that an empty iterator gives an empty list.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SequenceUtilsKtTest {

  @Test
  public void toListGivesTheItemsInOrderInAReadOnlyList() {
    // The input b, a, c is unsorted, so the equality check would catch any reordering.
    List<?> list = SequenceUtilsKt.toList(SequenceBase.asSequence(Arrays.asList("b", "a", "c").iterator()));
    assertEquals(Arrays.asList("b", "a", "c"), list);
    assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
    assertTrue(SequenceUtilsKt.toList(SequenceBase.asSequence(Collections.emptyIterator())).isEmpty());
  }
}
