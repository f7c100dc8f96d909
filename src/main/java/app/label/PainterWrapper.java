package app.label;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Dimension2D;

import diagram.geom.Bounds;

/**
 * A painter that wraps a {@link ContentPainter}.
 * It converts the sizes that the wrapped painter reports
 * and calls the corresponding paint methods.
 */
class PainterWrapper extends Painter {
  /** The wrapped painter. */
  private final ContentPainter painter;

  /**
   * Creates a new PainterWrapper with the given wrapped painter.
   * @param painter the delegate painter.
   */
  PainterWrapper(final ContentPainter painter) {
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

  /**
   * The content is painted into the box less insets and icon; with less room than the preferred
   * content size, the minimum content is painted.
   */
  public void paintLabel(LabelModel model, Graphics2D g, double x, double y, double w, double h) {
    double[] d = ComponentLabelPainter.decorations(model);
    if (model.icon != null) {
      model.icon.paintIcon(null, g, (int) (x + d[2]), (int) (y + d[3]));
    }
    double cw = w - d[4];
    double ch = h - d[5];
    Dimension2D pref = painter.getPreferredContentSize(model);
    if (cw >= pref.getWidth() && ch >= pref.getHeight()) {
      paintPreferred(model, g, x + d[0], y + d[1], cw, ch);
    } else {
      paintMinimum(model, g, x + d[0], y + d[1], cw, ch);
    }
  }

  /** Sizes the label to the preferred size, unless its policy (4) keeps the size. */
  public void layoutText(LabelModel model, FontRenderContext frc) {
    if (model.getSizeMode() != 4) {
      Bounds b = getPreferredSize(model);
      model.setSize(b.getWidth(), b.getHeight());
    }
  }

  /** The content area, in label-local coordinates. */
  public app.geom.Bounds getLayoutBounds(LabelModel model) {
    double[] d = ComponentLabelPainter.decorations(model);
    double ch = model.height - d[5];
    app.geom.Bounds b = new app.geom.Bounds(d[0], d[1] + ch - model.height, model.width - d[4], ch);
    return isEnabled() ? rotateBounds(model, b) : b;
  }

  /** The icon's bounds, in label-local coordinates; a zero box at (0, -height) without an icon. */
  public app.geom.Bounds getBounds(LabelModel model) {
    app.geom.Bounds b = new app.geom.Bounds(0, -model.height, 0, 0);
    if (model.icon != null) {
      double[] d = ComponentLabelPainter.decorations(model);
      double ih = model.icon.getIconHeight();
      b = new app.geom.Bounds(d[2], d[3] + ih - model.height, model.icon.getIconWidth(), ih);
    }
    return isEnabled() ? rotateBounds(model, b) : b;
  }

  /**
   * Label size for a content size: the content plus insets and icon. Beside the content (8, 16)
   * the taller of icon and content sets the height; above it (2) the wider sets the width.
   */
  private Bounds toBounds(LabelModel model, Dimension2D content) {
    double[] d = ComponentLabelPainter.decorations(model);
    double w = content.getWidth() + d[4];
    double h = content.getHeight() + d[5];
    if (model.icon != null) {
      byte position = model.horizontalTextPosition;
      if (position == 8 || position == 16) {
        h = Math.max(content.getHeight(), model.icon.getIconHeight()) + d[5];
      } else if (position == 2) {
        w = Math.max(content.getWidth(), model.icon.getIconWidth()) + d[4];
      }
    }
    return new Bounds(0, 0, w, h);
  }
}
