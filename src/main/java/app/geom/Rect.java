package app.geom;

import java.awt.geom.Rectangle2D;

/**
 * An axis-parallel rectangle in world coordinates: public fields
 * {@code x, y, width, height} and their getters.
 */
public class Rect extends Rectangle2D.Double implements diagram.geom.Box {

    /**
     * The fields stay public and mutable through Rectangle2D.Double, which lets LayoutGraph move a
     * node in place.
     */
    public Rect(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
