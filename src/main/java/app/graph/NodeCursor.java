package app.graph;

/**
 * Walks a sequence of graph objects: while {@link #hasNext()} is true,
 * {@link #current()} is valid and {@link #advance()} moves on.
 */
public interface NodeCursor {
    /**
     * hasNext() tells whether current() is valid now, not whether another item follows.
     */
    boolean hasNext();

    void advance();

    Object current();
}
