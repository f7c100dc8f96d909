package app.graph.force;

import app.graph.grid.Column;
import app.graph.grid.Row;

/**
 * A single grid cell: one column and one row.
 */
class CellBlock {

    /**
     * A cell that spans more than one column or row is a CellSpan.
     */
    private final Column column;
    private final Row row;

    CellBlock(Column column, Row row) {
        this.column = column;
        this.row = row;
    }

    public Column getColumn() {
        return column;
    }

    public Row getRow() {
        return row;
    }
}
