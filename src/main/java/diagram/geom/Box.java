package diagram.geom;

/**
 * An axis-parallel rectangle: its top-left corner and its size.
 */
public interface Box {
    double getX();

    double getY();

    /**
     * Width and height run from the top-left corner toward larger x and y.
     */
    double getWidth();

    double getHeight();
}
