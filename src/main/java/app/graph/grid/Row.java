/*
 * Describes one grid row by index, origin y, height and top and bottom insets; all five values are
 * fixed at construction and read back through getters, and cell spans and blocks refer to rows
 * this way.
 */
package app.graph.grid;

/**
 * A row of a layout grid: its index, position, height and insets.
 */
public class Row {

    private final int index;
    /**
     * No derived extent is stored; a caller combines origin, height and insets itself.
     */
    private final double originY, height, topInset, bottomInset;

    public Row(int index, double originY, double height, double topInset, double bottomInset) {
        this.index = index;
        this.originY = originY;
        this.height = height;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
    }

    public int getIndex() {
        return index;
    }

    public double getOriginY() {
        return originY;
    }

    public double getHeight() {
        return height;
    }

    public double getTopInset() {
        return topInset;
    }

    public double getBottomInset() {
        return bottomInset;
    }
}
