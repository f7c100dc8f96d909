package app.label;

import java.awt.geom.Point2D;

/**
 * An edge label.
 */
public class EdgeLabelModel extends LabelModel {

    /** A placement that puts the label's top-left at (x, y). */
    public Object createPlacement(double x, double y) {
        return new Point2D.Double(x, y);
    }

    /** Moves the label to a placement made by {@link #createPlacement}. */
    public void setPlacement(Object placement) {
        // Only a Point2D from createPlacement works; any other object fails the cast.
        Point2D p = (Point2D) placement;
        // The point becomes the label's offset.
        setOffset(p.getX(), p.getY());
    }

    // the owner edge, set by EdgeView.addLabel
    EdgeView owner;

    public EdgeView getOwnerEdge() {
        return owner;
    }
}
