/*
 * Turns an iterator into a Sequence by wrapping it in IteratorSequence and then in
 * SequenceWrapper, unless the result already is one.
 */
package app.sequence;

import collections.CollectionHelper;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public class SequenceBase extends CollectionHelper {
   public static final Sequence asSequence(Iterator iterator) {
      Sequence sequence = new IteratorSequence(iterator);
      return !(sequence instanceof SequenceWrapper) ? new SequenceWrapper<>(sequence) : sequence;
   }
}
