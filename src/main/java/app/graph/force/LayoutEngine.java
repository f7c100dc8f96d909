package app.graph.force;

/**
 * The force layout engine; it keeps the grid cells of the nodes.
 */
class LayoutEngine {

    /**
     * One index per engine, kept across the engine's runs.
     */
    private final GridSupport cellIndex = new GridSupport();

    static GridSupport getCellIndex(LayoutEngine engine) {
        return engine.cellIndex;
    }

    /** The node takes part in the current run. */
    static boolean isActive(NodeView nv) {
        return nv.active;
    }

    /** True iff {@code a} is on the parent chain of {@code b}. */
    static boolean isAncestor(NodeView a, NodeView b) {
        // Starts at b's parent, so a node is never its own ancestor. The parent links must be free
        // of cycles, or this walk does not end.
        for (NodeView p = b.getParent(); p != null; p = p.getParent()) {
            if (p == a) {
                return true;
            }
        }
        return false;
    }
}
