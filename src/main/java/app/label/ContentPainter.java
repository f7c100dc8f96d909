package app.label;

import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;

/**
 * Measures and paints only a label's content; insets and icon are left to the caller.
 */
public interface ContentPainter {

    Dimension2D getPreferredContentSize(LabelModel model);

    Dimension2D getMinimumContentSize(LabelModel model);

    /**
     * (x, y, width, height) is the content box, with insets and icon already removed by the
     * caller.
     */
    void paintPreferredContent(LabelModel model, Graphics2D g, double x, double y, double width, double height);

    void paintMinimumContent(LabelModel model, Graphics2D g, double x, double y, double width, double height);
}
