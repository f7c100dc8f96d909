package app.graph;

/**
 * Walks a sequence of graph objects: while {@link #hasNext()} is true,
 * {@link #current()} is valid and {@link #advance()} moves on.
 */
public interface EdgeCursor {
    boolean hasNext();

    void advance();

    /**
     * hasNext() tells whether current() is valid now, not whether another item follows.
     */
    Object current();
}
