package app.label;

import java.util.Iterator;

/**
 * Nodes arranged in groups, as walked by a {@link Traversal}.
 */
interface NodeHierarchy {
    /**
     * @return an Iterator over the app.graph.Node objects directly below root
     */
    Iterator nodes(Object root);

    boolean isGroupNode(app.graph.Node node);

    /**
     * NodeEntry.isHidden asks this for its node on every call.
     */
    boolean isHidden(app.graph.Node node);

    /**
     * True if the content of the group node is not shown.
     */
    boolean isCollapsed(app.graph.Node group);
}
