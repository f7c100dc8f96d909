package app.label;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An Iterator that iterates consecutively over two iterators.
 * Null iterators are not supported.
 */
final class ChainedIterator implements Iterator {

  /**
   * All iterators stored in a list.
   */
  private final Iterator[] iterators;

  /**
   * Index of the current iterator.
   */
  private int index;

  /**
   * Creates a new ChainedIterator.
   * @param first the first iterator.
   * @param second the second iterator.
   * @param sequential <code>true</code> to iterate over <code>first</code> before
   *                   <code>second</code>;
   *                   <code>false</code> to iterate over <code>second</code> first.
   */
  ChainedIterator(final Iterator first, final Iterator second, final boolean sequential) {
    // With sequential set to false the second iterator is read first.
    if (sequential) {
      this.iterators = new Iterator[]{first, second};
    } else {
      this.iterators = new Iterator[]{second, first};
    }
    this.index = 0;
  }

  public boolean hasNext() {
    // Spent iterators are skipped for good, because the index never goes back.
    while (index < iterators.length) {
      if (iterators[index].hasNext()) {
        return true;
      }
      index++;
    }
    return false;
  }

  public Object next() {
    if (hasNext()) {
      // The hasNext call first moves the index to a non-empty iterator, so this next call cannot
      // hit an exhausted one.
      return iterators[index].next();
    }
    throw new NoSuchElementException();
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
