/*
 * Passes iteration straight to the wrapped sequence. Each call gives whatever iterator that
 * sequence hands out, so whether it can be walked more than once depends on that sequence.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Wraps another sequence and hands out its iterator. */
public final class SequenceWrapper<T> implements Sequence<T> {

  private final Sequence<T> sequence;

  public SequenceWrapper(Sequence<T> sequence) {
    this.sequence = sequence;
  }

  @Override
  public Iterator<T> iterator() {
    return sequence.iterator();
  }
}
