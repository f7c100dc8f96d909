/*
 * Measures and paints the overlay labels of an OverlayHost, reading its label list, visibility,
 * origin, offsets and color through static accessors. Both methods build the same offset from the
 * origin plus the x and y offsets. For each label they ask it for a painter at that offset, then
 * union its bounds or paint it.
 */
package app.label;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A painter for the overlay labels of an {@link OverlayHost}.
 */
class OverlayPainter implements Drawable {
  private final OverlayHost owner;

  OverlayPainter(final OverlayHost owner) {
    this.owner = owner;
  }

  /**
   * Returns the union of the bounds of all overlay labels.
   */
  public Rectangle getBounds() {
    // Starts with a negative size, so this empty rectangle is returned unchanged when there are no
    // labels or they are hidden.
    Rectangle r = new Rectangle(0, 0, -1, -1);
    if (OverlayHost.getLabels(owner) != null && OverlayHost.isLabelsVisible(owner)) {
      final diagram.geom.Offset off = new diagram.geom.Offset(OverlayHost.getOrigin(owner).x
                                                    + OverlayHost.getOffsetX(owner),
                                                    OverlayHost.getOrigin(owner).y
                                                    + OverlayHost.getOffsetY(owner));
      // The list and its size are fetched again on every pass.
      for (int i = 0; i < OverlayHost.getLabels(owner).size(); i++) {
        final OverlayLabel label = (OverlayLabel) OverlayHost.getLabels(owner).get(i);
        final Rectangle lb = label.createPainter(owner, off).getBounds();
        diagram.geom.Rectangles.union(lb, r, r);
      }
    }
    return r;
  }


  public void paint(final Graphics2D g) {
    // The color is set before the visibility check, so it stays on the graphics context even when
    // nothing is painted.
    g.setColor(OverlayHost.getLabelColor(owner));
    if (OverlayHost.getLabels(owner) != null && OverlayHost.isLabelsVisible(owner)) {
      final diagram.geom.Offset off = new diagram.geom.Offset(OverlayHost.getOrigin(owner).x
                                                    + OverlayHost.getOffsetX(owner),
                                                    OverlayHost.getOrigin(owner).y
                                                    + OverlayHost.getOffsetY(owner));
      for (int i = 0; i < OverlayHost.getLabels(owner).size(); i++) {
        final OverlayLabel label = (OverlayLabel) OverlayHost.getLabels(owner).get(i);
        label.createPainter(owner, off).paint(g);
      }
    }
  }

}
