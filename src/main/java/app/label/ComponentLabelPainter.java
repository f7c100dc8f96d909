package app.label;

import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.Dimension2D;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Paints a label's content with a Swing component that is formatted for the label and sized to
 * its content.
 */
public abstract class ComponentLabelPainter implements ContentPainter {

    /** Returns the shared component, formatted for the model and sized to its content. */
    protected abstract JComponent createComponent(LabelModel model);

    public Dimension2D getPreferredContentSize(LabelModel model) {
        // Preferred and minimum size are both the component's current size, because
        // createComponent already sizes it to its content.
        return createComponent(model).getSize();
    }

    public Dimension2D getMinimumContentSize(LabelModel model) {
        return createComponent(model).getSize();
    }

    public void paintPreferredContent(LabelModel model, Graphics2D g, double x, double y, double width, double height) {
        JComponent c = createComponent(model);
        // The shared renderer pane lets Swing paint a component that is not in a visible
        // hierarchy. The int casts truncate, so an x of 10.7 paints at 10.
        SwingUtilities.paintComponent(g, c, ViewCache.get().rendererPane, (int) x, (int) y, (int) width, (int) height);
    }

    public void paintMinimumContent(LabelModel model, Graphics2D g, double x, double y, double width, double height) {
        // Minimum content is painted exactly like preferred content.
        paintPreferredContent(model, g, x, y, width, height);
    }

    /** Writes the content's top-left relative to the label box into dest. */
    double[] calcContentOffset(LabelModel model, double[] dest) {
        double[] d = decorations(model);
        dest[0] = d[0];
        dest[1] = d[1];
        return dest;
    }

    /** Writes the content's width and height, the label size less insets and icon, into dest. */
    double[] calcContentSize(LabelModel model, double[] dest) {
        double[] d = decorations(model);
        // For example, width 100, insets of 2 each side and a 16-wide icon with gap 4 at position
        // 16 give 100 - (4 + 20) = 76.
        dest[0] = model.width - d[4];
        dest[1] = model.height - d[5];
        return dest;
    }

    /**
     * Returns {content x, content y, icon x, icon y, extra width, extra height} within a label
     * whose content is painted by a ContentPainter. Insets (the defaults if none) surround the
     * content; an icon sits left of the text for position 16, right of it for 8 and above it for
     * 2, adding its width or height plus the gap. Other positions add nothing.
     */
    static double[] decorations(LabelModel model) {
        // The shared default insets are only read here, never changed.
        Insets ins = model.insets != null ? model.insets : LabelModel.DEFAULT_INSETS;
        // The icon starts at the inset corner; only position 8 moves it.
        double[] d = {ins.left, ins.top, ins.left, ins.top, ins.left + ins.right, ins.top + ins.bottom};
        Icon icon = model.icon;
        if (icon != null) {
            double iw = icon.getIconWidth() + model.iconTextGap;
            double ih = icon.getIconHeight() + model.iconTextGap;
            switch (model.horizontalTextPosition) {
            case 16:
                d[0] += iw;
                d[4] += iw;
                break;
            case 8:
                // Position 8 puts the icon flush against the right inset. The content x stays at
                // the left inset.
                d[2] = model.width - ins.right - icon.getIconWidth();
                d[4] += iw;
                break;
            case 2:
                // Position 2 moves the content down by the icon height plus the gap.
                d[1] += ih;
                d[5] += ih;
                break;
            // Any other position reserves no room for the icon.
            default:
                break;
            }
        }
        return d;
    }
}
