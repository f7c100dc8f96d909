package app.graph;

import app.base.NodeCursor;

/**
 * Operations on the nodes of a {@link LayoutGraph}.
 */
public class LayoutTool {

    private LayoutTool() {
    }

    /** Translates every node of the cursor by (dx, dy). */
    public static void moveNodes(LayoutGraph g, NodeCursor c, double dx, double dy) {
        // Consumes the cursor; a cursor already at its end moves nothing.
        for (; c.ok(); c.next()) {
            g.moveBy(c.node(), dx, dy);
        }
    }
}
