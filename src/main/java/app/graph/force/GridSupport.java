package app.graph.force;

import java.util.HashMap;
import java.util.Map;

/**
 * The grid a layout keeps its nodes in, if any, and the cells of the nodes.
 */
class GridSupport {

    /** the grid in use; null when no grid is configured */
    private Object grid;
    /**
     * NodeView keeps Object equality, so each view is its own key.
     */
    private final Map cells = new HashMap();

    static Object getGrid(GridSupport s) {
        return s.grid;
    }

    void setGrid(Object grid) {
        this.grid = grid;
    }

    /** The cells the node occupies, or null. */
    public CellSpan getCell(NodeView nv) {
        // Null for a node that was never given a cell.
        return (CellSpan) cells.get(nv);
    }

    void setCell(NodeView nv, CellSpan span) {
        cells.put(nv, span);
    }
}
