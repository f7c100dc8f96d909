package app.graph.force;

import app.base.NodeList;
import app.base.ValueKey;
import app.geom.Rect;
import app.graph.LayoutGraph;
import app.graph.grid.Column;
import app.graph.grid.Row;

/**
 * Running bounding-box accumulator for a set of nodes.
 * The box is expanded by the {@link Column} and
 * {@link Row} insets of the owning cell,
 * so callers can read back {@link #getWidth} and {@link #getHeight}
 * without knowing anything about insets.
 */
class ClusterBounds {

    /**
     * Sentinels: before any addNode, getWidth and getHeight evaluate to -Infinity.
     */
    private double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
    private double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    private final NodeList nodes;
    private final CellBlock context;
    private final LayoutGraph model;

    ClusterBounds(CellBlock context, LayoutGraph model) {
        this.context   = context;
        this.nodes      = new NodeList();
        this.model  = model;
    }

    /** The owning cell. */
    public CellBlock getContext() {
        return context;
    }

    /** The set of nodes contributing to this bounds. */
    public NodeList getNodes() {
        return nodes;
    }

    /**
     * Add {@code child} to the node set and expand the bounding box to
     * include its bounds.
     */
    public void addNode(ValueKey child) {
        // The list and the box are updated together. The box only ever grows.
        nodes.add(child);
        Rect bounds = model.getNodeBounds(child);
        minX = Math.min(minX, bounds.getX());
        maxX = Math.max(maxX, bounds.getX() + bounds.getWidth());
        minY = Math.min(minY, bounds.getY());
        maxY = Math.max(maxY, bounds.getY() + bounds.getHeight());
    }

    /** Index of the owning cell's column. */
    public int getColumnIndex() {
        return context.getColumn().getIndex();
    }

    /** Index of the owning cell's row. */
    public int getRowIndex() {
        return context.getRow().getIndex();
    }

    /**
     * Width of the bounding rectangle, expanded by the column insets.
     */
    public double getWidth() {
        Column column = context.getColumn();
        // Nodes spanning x from 0 to 80 with insets 10 and 20 give a width of 110.
        return maxX - minX + column.getLeftInset() + column.getRightInset();
    }

    /**
     * Height of the bounding rectangle, expanded by the row insets.
     */
    public double getHeight() {
        Row row = context.getRow();
        return maxY - minY + row.getTopInset() + row.getBottomInset();
    }

    /**
     * X of the centre of the expanded bounding rectangle.
     */
    public double getCenterX() {
        // In the example above this is -10 + 55 = 45. Unequal insets shift it off the raw box
        // centre of 40.
        return minX - context.getColumn().getLeftInset() + getWidth() / 2;
    }

    /**
     * Y of the centre of the expanded bounding rectangle.
     */
    public double getCenterY() {
        return minY - context.getRow().getTopInset() + getHeight() / 2;
    }
}
