package app.base;

import java.util.Collection;

/**
 * Cursor over a snapshot of edges: ok() tells whether it is on an edge,
 * next() moves on, binding() gives the current edge.
 */
public class BindingCursor {

    private final Object[] items;
    private int pos;

    public BindingCursor(Collection edges) {
        // The array is a copy, so edges added to the collection later are not seen by this cursor.
        items = edges.toArray();
    }

    public boolean ok() {
        return pos < items.length;
    }

    public void next() {
        pos++;
    }

    public ValueBinding binding() {
        // Call only while ok() is true; past the end the array index throws.
        return (ValueBinding) items[pos];
    }
}
