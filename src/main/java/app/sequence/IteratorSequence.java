/*
 * Hands out the iterator it was built with. Every call to iterator() returns that same object, so
 * items taken by one walk are gone for the next.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** The sequence of an iterator: hands out the iterator it was given. */
public final class IteratorSequence<T> implements Sequence<T> {

  private final Iterator<T> iterator;

  public IteratorSequence(Iterator<T> iterator) {
    this.iterator = iterator;
  }

  @Override
  public Iterator<T> iterator() {
    return iterator;
  }
}
