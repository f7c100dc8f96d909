package app.label;

import java.awt.Container;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.CellRendererPane;
import javax.swing.JEditorPane;
import javax.swing.JLabel;

/**
 * Scratch objects shared by the painters. They are reused on every call, so they are only valid
 * until the next painter call, and like all Swing objects they belong to the event thread.
 */
final class ViewCache {

    /**
     * Created on first get(); get() takes no lock, so it relies on every caller being on the event
     * thread.
     */
    private static ViewCache instance;

    final Rectangle2D.Double rect = new Rectangle2D.Double();
    final double[] offsets = new double[2];
    final double[] coordBuffer = new double[2];
    final Line2D.Double line = new Line2D.Double();
    /** The label that LabelPainter lays out and paints HTML text with. */
    final JLabel htmlLabel = new JLabel();
    /** The label of HtmlLabelRenderer's label mode. */
    final JLabel label = new JLabel();
    /** Paints the shared components without adding them to a visible container. */
    final Container rendererPane = new CellRendererPane();
    /** An HTML pane that takes its font and colour from the component, so the model's font counts. */
    final JEditorPane editorPane = new JEditorPane("text/html", "");

    private ViewCache() {
        // Set once here because every painter reuses this one pane.
        editorPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
    }

    static ViewCache get() {
        if (instance == null) {
            instance = new ViewCache();
        }
        return instance;
    }

    /** The same instance as {@link #get()}. */
    static ViewCache getInstance() {
        return get();
    }
}
