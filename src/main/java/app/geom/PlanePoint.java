package app.geom;

import java.awt.geom.Point2D;

/**
 * A point in the plane with public fields {@code x, y}.
 */
public class PlanePoint extends Point2D.Double {

    public PlanePoint(double x, double y) {
        // Equality and hash code are Point2D's, by coordinates.
        super(x, y);
    }
}
