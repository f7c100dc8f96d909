/*
 * Stores two double coordinates in public final fields, set once and read directly or through
 * getters.
 */
package app.geom;

/**
 * An immutable point in world coordinates.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
