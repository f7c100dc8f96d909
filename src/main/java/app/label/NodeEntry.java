package app.label;

/**
 * A traversal entry for a node; hidden when the node is hidden.
 */
class NodeEntry {
    final Traversal traversal;
    final app.graph.Node node;

    NodeEntry(Traversal traversal, app.graph.Node node) {
        this.traversal = traversal;
        this.node = node;
    }

    /**
     * Not cached: the hierarchy is asked on every call.
     */
    boolean isHidden() {
        return traversal.graph.isHidden(node);
    }
}
