package app.label;

/**
 * A traversal entry for the content of a group node; hidden when the group
 * is collapsed.
 */
class GroupEntry {
    final Traversal traversal;
    final app.graph.Node node;

    GroupEntry(Traversal traversal, app.graph.Node node) {
        this.traversal = traversal;
        this.node = node;
    }

    boolean isHidden() {
        // Checked on every call, so collapsing or expanding the group takes effect at once.
        return traversal.graph.isCollapsed(node);
    }
}
