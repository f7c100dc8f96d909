package app.label;

import java.awt.geom.Rectangle2D;

/**
 * Bounds and hit tests of a label in world coordinates.
 */
public interface BoundsProvider {

    /** Grows bounds to include the label; bounds with a negative size are replaced. */
    void includeBounds(LabelModel model, Rectangle2D bounds);

    /**
     * (x, y) is in world coordinates, the same as for includeBounds.
     */
    boolean containsPoint(LabelModel model, double x, double y);
}
