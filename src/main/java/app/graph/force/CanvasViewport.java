package app.graph.force;

import app.base.NodeList;
import app.geom.PlanePoint;
import app.graph.LayoutGraph;
import app.graph.LayoutTool;
import app.graph.grid.Column;
import app.graph.grid.Row;
import java.awt.Rectangle;

/**
 * Extent of a graph's nodes relative to a cell area.
 *
 * Records the model, the cell area and the nodes, and provides a helper
 * to move the nodes onto the center of the cell area.
 *
 * World width/height and center are computed once at construction,
 * from {@link LayoutGraph#getBoundingBox} expanded by the column and row insets.
 */
class CanvasViewport {

    private final LayoutGraph model;
    private final NodeList nodes;
    private final CellBlock viewport;

    // computed once at construction, in world coords
    private final double  worldWidth;
    private final double  worldHeight;
    private final PlanePoint center;

    CanvasViewport(CellBlock viewport, LayoutGraph model) {
        this.model    = model;
        this.viewport = viewport;
        // recenter moves exactly the nodes in this list.
        this.nodes    = new NodeList(model.nodes());

        // derive world bounds from model content + column and row insets
        Rectangle region = model.getBoundingBox();

        Column column = viewport.getColumn();
        Row row = viewport.getRow();

        // Widens the bounding box by the insets. For example, x from 10 to 110 with left inset 5
        // and right inset 15 gives 5 to 125, width 120, centre 65.
        double wX   = region.getMinX() - column.getLeftInset();
        double wR   = region.getMaxX() + column.getRightInset();
        worldWidth  = wR - wX;

        double wY   = region.getMinY() - row.getTopInset();
        double wBottom = region.getMaxY() + row.getBottomInset();
        worldHeight = wBottom - wY;

        // These values are fixed here. Moving nodes, including by recenter, does not update them,
        // so each recenter call shifts by the same delta again.
        center = new PlanePoint(
                (wR + wX) / 2.0,
                (wBottom + wY) / 2.0);
    }

    /**
     * Index of the cell's column; getRowIndex gives the index of its row.
     */
    public int getColumnIndex() {
        return viewport.getColumn().getIndex();
    }

    public int getRowIndex() {
        return viewport.getRow().getIndex();
    }

    public double getWorldWidth() {
        return worldWidth;
    }

    public double getWorldHeight() {
        return worldHeight;
    }

    /**
     * Translate the nodes so that the center of the world bounds lands on
     * the center of the cell area.
     */
    public void recenter() {
        Column column = viewport.getColumn();
        Row row = viewport.getRow();

        PlanePoint vCenter = new PlanePoint(
                column.getOriginX() +
                        column.getWidth() / 2.0,
                row.getOriginY() +
                        row.getHeight() / 2.0);

        // Translates in x and y only, by the offset between the cell-area centre and the world
        // centre.
        LayoutTool.moveNodes(model, nodes.nodes(), vCenter.x - center.x, vCenter.y - center.y);
    }
}
