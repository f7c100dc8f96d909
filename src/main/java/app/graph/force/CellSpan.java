/*
 * Records a rectangle of grid cells by its first and last column and row, fixed at construction;
 * GridSupport keeps one such span per node view.
 */
package app.graph.force;

import app.graph.grid.Column;
import app.graph.grid.Row;

/**
 * An inclusive rectangle of grid cells.
 */
class CellSpan {

    /**
     * Both ends are inclusive, so a one-cell span has equal first and last column.
     */
    private final Column firstColumn, lastColumn;
    private final Row firstRow, lastRow;

    CellSpan(Column firstColumn, Column lastColumn, Row firstRow, Row lastRow) {
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
        this.firstRow = firstRow;
        this.lastRow = lastRow;
    }

    public Column getFirstColumn() {
        return firstColumn;
    }

    public Column getLastColumn() {
        return lastColumn;
    }

    public Row getFirstRow() {
        return firstRow;
    }

    public Row getLastRow() {
        return lastRow;
    }
}
