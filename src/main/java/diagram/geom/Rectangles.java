package diagram.geom;

import java.awt.Rectangle;

/**
 * Operations on integer rectangles.
 */
public final class Rectangles {

    private Rectangles() {
    }

    /**
     * Sets dest to the union of a and b. A rectangle with a negative width or height is empty,
     * so the union with it is the other rectangle. dest may be a or b.
     */
    public static void union(Rectangle a, Rectangle b, Rectangle dest) {
        // a.union(b) builds a new rectangle before dest is set, so dest may be a or b.
        dest.setBounds(a.union(b));
    }
}
