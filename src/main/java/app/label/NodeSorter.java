package app.label;

import java.util.Collections;
import java.util.List;

/**
 * Sorts node views.
 */
class NodeSorter {
    /**
     * Sorts the NodeView list by node id.
     */
    void sortById(List nodes) {
        // Sorts in place, so the list must be modifiable; views with equal ids keep their order.
        Collections.sort(nodes, new NodeIdComparator(this));
    }
}
