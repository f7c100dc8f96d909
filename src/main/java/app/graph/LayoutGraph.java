package app.graph;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.base.NodeCursor;
import app.base.ValueKey;
import app.geom.Rect;

/**
 * The model a layout works on: nodes with their bounds and the group
 * relation between them.
 */
public class LayoutGraph {

    private final List nodes = new ArrayList();
    /**
     * Node to its Rect; moveBy changes that stored Rect in place.
     */
    private final Map bounds = new HashMap();
    /**
     * Node to its group; a node never given a parent is absent and reads as top level.
     */
    private final Map parents = new HashMap();
    /**
     * Group nodes; being a group does not depend on having children.
     */
    private final Set groups = new HashSet();

    /** Adds a node with the box (x, y, w, h). */
    public ValueKey createNode(double x, double y, double w, double h) {
        ValueKey k = new ValueKey();
        nodes.add(k);
        bounds.put(k, new Rect(x, y, w, h));
        return k;
    }

    /** All nodes. */
    public NodeCursor nodes() {
        return new NodeCursor(nodes);
    }

    public Rect getNodeBounds(ValueKey k) {
        return (Rect) bounds.get(k);
    }

    /** Union of all node bounds, rounded outward to ints. */
    public Rectangle getBoundingBox() {
        Rectangle2D box = null;
        for (int i = 0; i < nodes.size(); i++) {
            Rect r = getNodeBounds((ValueKey) nodes.get(i));
            if (box == null) {
                // Clone so that add() grows the copy and not the first node's own bounds.
                box = (Rectangle2D) r.clone();
            } else {
                box.add(r);
            }
        }
        // No nodes gives an empty Rectangle at the origin; getBounds rounds outward to the
        // smallest enclosing ints.
        return box == null ? new Rectangle() : box.getBounds();
    }

    /** Translates the node by (dx, dy). */
    public void moveBy(ValueKey k, double dx, double dy) {
        // A node not created in this graph has no bounds, and this throws a NullPointerException.
        Rect r = getNodeBounds(k);
        r.x += dx;
        r.y += dy;
    }

    public boolean isGroupNode(ValueKey k) {
        return groups.contains(k);
    }

    public void setGroupNode(ValueKey k, boolean group) {
        if (group) {
            groups.add(k);
        } else {
            groups.remove(k);
        }
    }

    /** The enclosing group node, or null for a top-level node. */
    public ValueKey getParent(ValueKey k) {
        return (ValueKey) parents.get(k);
    }

    public void setParent(ValueKey k, ValueKey group) {
        // group must be marked a group node before a GroupHierarchy is built, or the build finds
        // no child list for it.
        parents.put(k, group);
    }
}
