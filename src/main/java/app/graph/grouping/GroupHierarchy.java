package app.graph.grouping;

import java.util.HashMap;
import java.util.Map;

import app.base.ListCell;
import app.base.NodeCursor;
import app.base.NodeList;
import app.base.ValueKey;
import app.graph.LayoutGraph;

/**
 * Snapshot of the group tree of a {@link LayoutGraph}. Top-level nodes hang
 * below a root that is not a node of the graph.
 */
public class GroupHierarchy {

    /**
     * A fresh key that no graph contains, so the root never clashes with a node.
     */
    private ValueKey root = new ValueKey();
    private Map parents = new HashMap();
    private Map children = new HashMap();

    public GroupHierarchy(LayoutGraph g) {
        children.put(root, new NodeList());
        // Child lists for all group nodes exist before any child is added, so a child may come
        // before its group in node order.
        for (NodeCursor c = g.nodes(); c.ok(); c.next()) {
            if (g.isGroupNode(c.node())) {
                children.put(c.node(), new NodeList());
            }
        }
        for (NodeCursor c = g.nodes(); c.ok(); c.next()) {
            ValueKey p = g.getParent(c.node());
            if (p == null) {
                // Nodes without a parent hang below the root.
                p = root;
            }
            parents.put(c.node(), p);
            // The parent must be a group node of g, otherwise it has no child list and this
            // throws.
            getChildren(p).add(c.node());
        }
    }

    /** True if any node of the graph is a group node. */
    public static boolean hasGroups(LayoutGraph g) {
        // Stops at the first group node; an empty graph has none.
        for (NodeCursor c = g.nodes(); c.ok(); c.next()) {
            if (g.isGroupNode(c.node())) {
                return true;
            }
        }
        return false;
    }

    /** True if the graph has no group structure. */
    public static boolean isFlat(LayoutGraph g) {
        return !hasGroups(g);
    }

    /** True for a group node, even one without children. */
    public boolean isGroupNode(ValueKey k) {
        // The root has a child list too, so it is excluded by identity.
        return k != root && children.containsKey(k);
    }

    /** The direct children of a group node (or of the root). */
    public NodeList getChildren(ValueKey k) {
        // Null for a key that is neither a group node nor the root.
        return (NodeList) children.get(k);
    }

    /** The enclosing group, or {@link #getRoot} for a top-level node. */
    public ValueKey getParentNode(ValueKey k) {
        return (ValueKey) parents.get(k);
    }

    public ValueKey getRoot() {
        return root;
    }

    /** All group nodes below {@code k}, each parent before its descendants. */
    public NodeList collectGroups(ValueKey k) {
        NodeList result = new NodeList();
        collect(k, result);
        return result;
    }

    /**
     * Depth first, each group before its descendants; k itself is not added, and recursion goes as
     * deep as the nesting.
     */
    private void collect(ValueKey k, NodeList result) {
        for (ListCell c = getChildren(k).firstCell(); c != null; c = c.next()) {
            ValueKey n = (ValueKey) c.getInfo();
            if (isGroupNode(n)) {
                result.add(n);
                collect(n, result);
            }
        }
    }

    /** Releases the snapshot; the object must not be used afterwards. */
    public void dispose() {
        // After this, getRoot gives null and the other instance methods throw a
        // NullPointerException.
        parents = null;
        children = null;
        root = null;
    }
}
