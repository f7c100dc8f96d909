package app.label;

/**
 * A label shown on the overlay of an {@link OverlayHost}.
 */
interface OverlayLabel {

    /** Returns a painter for this label, placed relative to the given offset. */
    Drawable createPainter(OverlayHost host, diagram.geom.Offset offset);
}
