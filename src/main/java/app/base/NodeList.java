package app.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A doubly linked list of nodes in insertion order.
 */
public class NodeList {

    private ListCell first, last;
    private int size;

    public NodeList() {
    }

    /** A list of the cursor's nodes. */
    public NodeList(NodeCursor c) {
        // Consumes the cursor: it is left past its end afterwards.
        for (; c.ok(); c.next()) {
            add(c.node());
        }
    }

    /** Appends {@code k}. */
    public void add(ValueKey k) {
        ListCell cell = new ListCell(k);
        // The new cell follows the old last one; in an empty list it becomes the first cell too.
        cell.prev = last;
        if (last == null) {
            first = cell;
        } else {
            last.succ = cell;
        }
        last = cell;
        size++;
    }

    public ListCell firstCell() {
        return first;
    }

    public ListCell lastCell() {
        return last;
    }

    public int size() {
        return size;
    }

    /** Cursor over the nodes of this list. */
    public NodeCursor nodes() {
        // Copying the infos means cells appended after this call are not seen by the returned
        // cursor.
        List l = new ArrayList();
        for (ListCell c = first; c != null; c = c.next()) {
            l.add(c.getInfo());
        }
        return new NodeCursor(l);
    }
}
