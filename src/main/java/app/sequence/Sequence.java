package app.sequence;

import java.util.Iterator;

/** Values that are handed out one by one through an iterator. */
public interface Sequence<T> {

  Iterator<T> iterator();
}
