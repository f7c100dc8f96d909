package app.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a graph. It knows the edges that touch it.
 */
public class ValueKey {

    /** incident edges in the order they were created */
    final List edges = new ArrayList();

    /**
     * Cursor over the edges incident to this node, self-loops included.
     */
    public BindingCursor bindings() {
        // The cursor works on a copy, so creating edges while iterating does not disturb it.
        return new BindingCursor(edges);
    }
}
