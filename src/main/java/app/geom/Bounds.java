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
        // Example: Bounds(10, 20, 30, 5) spans x 10 to 40 and y 15 to 20.
        this(anchorX, anchorY, width, height, 0, -1);
    }

    /**
     * The up vector is used as given: it must have length 1, or contains and corners scale u, v
     * and the corners by its length.
     */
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
        // u is the coordinate along right = (-upY, upX) and v the one along up; unrotated, u = dx
        // and v = -dy.
        double u = dx * -upY + dy * upX;
        double v = dx * upX + dy * upY;
        // The open test excludes points on an edge, so with width or height 0 no point is inside.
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

    // corners, intersects and containsPoint, as ShapeDistance uses them

    /**
     * The corners in cyclic order: anchor, anchor + width * right,
     * anchor + width * right + height * up, anchor + height * up, with
     * right = (-upY, upX).
     */
    public static Point[] corners(Bounds b) {
        // (rx, ry) is the bottom edge and (ux, uy) the side edge. Unrotated, Bounds(0, 10, 4, 2)
        // gives (0, 10), (4, 10), (4, 8), (0, 8).
        double rx = -b.upY * b.width;
        double ry = b.upX * b.width;
        double ux = b.upX * b.height;
        double uy = b.upY * b.height;
        return new Point[] {new Point(b.anchorX, b.anchorY), new Point(b.anchorX + rx, b.anchorY + ry),
            new Point(b.anchorX + rx + ux, b.anchorY + ry + uy), new Point(b.anchorX + ux, b.anchorY + uy)};
    }

    /**
     * True if the rectangle and the box overlap or lie at most eps apart on
     * every axis of either (separating axes: x, y, right and up).
     */
    public static boolean intersects(Bounds b, Box box, double eps) {
        Point[] shape = corners(b);
        // Box corners start at its origin, the smallest x and y.
        Point[] other = new Point[] {new Point(box.getX(), box.getY()),
            new Point(box.getX() + box.getWidth(), box.getY()),
            new Point(box.getX() + box.getWidth(), box.getY() + box.getHeight()),
            new Point(box.getX(), box.getY() + box.getHeight())};
        // Axis pairs (x, y): world x, world y, right and up. These are the edge normals of both
        // shapes, which is enough for the separating axis test on two rectangles.
        double[] axes = {1, 0, 0, 1, -b.upY, b.upX, b.upX, b.upY};
        for (int i = 0; i < axes.length; i += 2) {
            double min1 = Double.MAX_VALUE, max1 = -Double.MAX_VALUE;
            double min2 = Double.MAX_VALUE, max2 = -Double.MAX_VALUE;
            // Both shapes have four corners, so one loop projects both.
            for (int j = 0; j < 4; j++) {
                double p1 = shape[j].x * axes[i] + shape[j].y * axes[i + 1];
                double p2 = other[j].x * axes[i] + other[j].y * axes[i + 1];
                min1 = Math.min(min1, p1);
                max1 = Math.max(max1, p1);
                min2 = Math.min(min2, p2);
                max2 = Math.max(max2, p2);
            }
            // A gap larger than eps on any axis separates them; touching, or a gap up to eps,
            // counts as intersecting.
            if (max1 < min2 - eps || max2 < min1 - eps) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if the point lies in the rectangle or at most eps outside an edge.
     */
    public static boolean containsPoint(Bounds b, Point p, double eps) {
        double dx = p.x - b.anchorX;
        double dy = p.y - b.anchorY;
        double u = dx * -b.upY + dy * b.upX;
        double v = dx * b.upX + dy * b.upY;
        // Unlike contains, eps widens every edge; with eps 0 this is the closed test.
        return u >= -eps && u <= b.width + eps && v >= -eps && v <= b.height + eps;
    }
}
