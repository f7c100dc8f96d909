package app.label;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A walk through the nodes below a root. Visited nodes are recorded in
 * entries: a {@link NodeEntry} for each node and a {@link GroupEntry} for
 * each group whose content is entered. The stack holds the pending levels.
 */
class Traversal {
    final NodeHierarchy graph;
    /**
     * Both start empty; the walk fills them.
     */
    final LinkedList stack = new LinkedList();
    final List entries = new ArrayList();
    /**
     * Private; read through rootOf.
     */
    private final Object root;

    Traversal(NodeHierarchy graph, Object root) {
        this.graph = graph;
        this.root = root;
    }

    static Object rootOf(Traversal traversal) {
        return traversal.root;
    }
}
