package app.geom;

/**
 * An immutable oriented rectangle. The anchor is the lower-left corner in the rectangle's own
 * frame, width and height are its size, and the up vector is the unit vector from the bottom
 * edge to the top edge. Up (0, -1) means not rotated: the rectangle then spans x to x + width
 * and y - height to y.
 */
public class Bounds {
    private final double anchorX;
    private final double anchorY;
    private final double width;
    private final double height;
    private final double upX;
    private final double upY;

    /** An unrotated rectangle, up vector (0, -1). */
    public Bounds(double anchorX, double anchorY, double width, double height) {
        this(anchorX, anchorY, width, height, 0, -1);
    }

    public Bounds(double anchorX, double anchorY, double width, double height, double upX, double upY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.width = width;
        this.height = height;
        this.upX = upX;
        this.upY = upY;
    }

    public double getAnchorX() {
        return anchorX;
    }

    public double getAnchorY() {
        return anchorY;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getUpX() {
        return upX;
    }

    public double getUpY() {
        return upY;
    }

    /**
     * A point is inside when its projection on the right vector (-upY, upX) lies in [0, width]
     * and its projection on the up vector in [0, height]. Closed includes the edges.
     */
    public boolean contains(double x, double y, boolean closed) {
        double dx = x - anchorX;
        double dy = y - anchorY;
        double u = dx * -upY + dy * upX;
        double v = dx * upX + dy * upY;
        if (closed) {
            return u >= 0 && u <= width && v >= 0 && v <= height;
        }
        return u > 0 && u < width && v > 0 && v < height;
    }

    /** The anchor x (ShapeDistance's name). */
    public double getX() { return anchorX; }

    /** The anchor y (ShapeDistance's name). */
    public double getY() { return anchorY; }

    /** The up vector's x (ShapeDistance's name). */
    public double getDirectionX() { return upX; }

    /** The up vector's y (ShapeDistance's name). */
    public double getDirectionY() { return upY; }
}
