package app.geom;

/**
 * An immutable axis-parallel box given by its origin (smallest x and y),
 * width and height.
 */
public class Box {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public Box(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public Point getOrigin() {
        // Returns a new Point on every call.
        return new Point(x, y);
    }

    /**
     * True if the point lies in the box or on its border.
     */
    public boolean contains(Point p) {
        // The border counts as inside; with a negative width or height no point is inside.
        return p.x >= x && p.x <= x + width && p.y >= y && p.y <= y + height;
    }

    /**
     * True if both boxes have the same origin, width and height.
     */
    public static boolean sameAs(Box b1, Box b2) {
        // Exact double comparison: boxes that differ only by rounding are not the same.
        return b1.x == b2.x && b1.y == b2.y && b1.width == b2.width && b1.height == b2.height;
    }
}
