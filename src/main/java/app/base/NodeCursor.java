package app.base;

import java.util.Collection;

/**
 * Cursor over a snapshot of nodes: ok() tells whether it is on a node,
 * next() moves on, node() gives the current node.
 */
public class NodeCursor {

    private final Object[] items;
    private int pos;

    public NodeCursor(Collection nodes) {
        // The array is a copy, so nodes added to the collection later are not seen.
        items = nodes.toArray();
    }

    public boolean ok() {
        return pos < items.length;
    }

    public void next() {
        pos++;
    }

    public ValueKey node() {
        // Call only while ok() is true; the cast fails for an item that is not a ValueKey.
        return (ValueKey) items[pos];
    }
}
