package app.label;

import java.awt.Graphics2D;

import diagram.geom.Bounds;

/**
 * A painter that wraps a {@link LabelPainter}.
 * It converts the sizes that the wrapped painter reports
 * and calls the corresponding paint methods.
 */
class PainterWrapper extends Painter {
  /** The wrapped painter. */
  private final LabelPainter painter;

  /**
   * Creates a new PainterWrapper with the given wrapped painter.
   * @param painter the delegate painter.
   */
  PainterWrapper(final LabelPainter painter) {
    this.painter = painter;
  }

  public Bounds getPreferredSize(final LabelModel model) {
    // The wrapped painter reports content sizes only; toBounds turns them into label bounds using
    // the model.
    return toBounds(model, painter.getPreferredContentSize(model));
  }

  public Bounds getMinimumSize(final LabelModel model) {
    return toBounds(model, painter.getMinimumContentSize(model));
  }

  public void paintPreferred(final LabelModel model, final Graphics2D g, final double x, final double y, final double w, final double h) {
    // Painting is passed straight through, since the caller already supplies the content area.
    painter.paintPreferredContent(model, g, x, y, w, h);
  }

  public void paintMinimum(LabelModel model, Graphics2D g, double x, double y, double w, double h) {
    painter.paintMinimumContent(model, g, x, y, w, h);
  }

}
