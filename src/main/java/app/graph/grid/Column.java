/*
 * Describes one grid column by index, origin x, width and left and right insets; all five values
 * are fixed at construction and read back through getters, and cell spans and blocks refer to
 * columns this way.
 */
package app.graph.grid;

/**
 * A column of a layout grid: its index, position, width and insets.
 */
public class Column {

    private final int index;
    /**
     * No derived extent is stored; a caller combines origin, width and insets itself.
     */
    private final double originX, width, leftInset, rightInset;

    public Column(int index, double originX, double width, double leftInset, double rightInset) {
        this.index = index;
        this.originX = originX;
        this.width = width;
        this.leftInset = leftInset;
        this.rightInset = rightInset;
    }

    public int getIndex() {
        return index;
    }

    public double getOriginX() {
        return originX;
    }

    public double getWidth() {
        return width;
    }

    public double getLeftInset() {
        return leftInset;
    }

    public double getRightInset() {
        return rightInset;
    }
}
