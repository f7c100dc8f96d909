package diagram.geom;

import app.geom.Box;

/**
 * An axis-parallel rectangle given by its top-left corner and its size.
 */
public class Bounds extends Box {

    /**
     * This is app.geom.Box: the import shadows this package's Box interface.
     */
    public Bounds(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
