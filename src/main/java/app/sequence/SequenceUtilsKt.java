/*
 * Drains a Sequence's iterator once, in order, into an ArrayList and returns it through
 * CollectionHelper.toReadOnlyList; an empty sequence gives an empty list.
 */
package app.sequence;

import collections.CollectionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class SequenceUtilsKt extends SequenceBase {
   public static final List toList(Sequence sequence) {
      ArrayList list = new ArrayList<>();
      for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
         Object element = iterator.next();
         list.add(element);
      }
      return CollectionHelper.toReadOnlyList(list);
   }
}
