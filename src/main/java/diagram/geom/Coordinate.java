/*
 * Builds a point by handing x and y to Point.
 */
package diagram.geom;

import app.geom.Point;

/**
 * An immutable point.
 */
public class Coordinate extends Point {

    public Coordinate(double x, double y) {
        super(x, y);
    }
}
