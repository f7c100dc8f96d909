package app.label;

import java.awt.Graphics2D;

import app.geom.Bounds;

/**
 * Lays out and paints a label. The bounds are in label-local coordinates: the origin is the
 * label's bottom-left corner and y runs down.
 */
public interface LabelRenderer extends LabelLayouter {

    /** Paints the whole label at its place, rotated as the model says. */
    void paintRotated(LabelModel model, Graphics2D g);

    /** Paints fill, outline and selection frame of the box. */
    void paintBox(LabelModel model, Graphics2D g, double x, double y, double width, double height);

    /** Paints the content (icon and text) into the box. */
    void paintLabel(LabelModel model, Graphics2D g, double x, double y, double width, double height);

    /** The bounds of the text. */
    Bounds getLayoutBounds(LabelModel model);

    /** The bounds of the icon; a zero box at (0, -height) when there is none. */
    Bounds getBounds(LabelModel model);
}
