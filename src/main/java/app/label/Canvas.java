package app.label;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node's realizer: its place and size in world coordinates and its labels. The static flags
 * are read by the painters and a few helpers, which take other branches when a flag is set;
 * nothing in the library sets them, so all are off by default.
 */
public class Canvas extends NodeView {

    public static boolean debugMode;
    public static boolean controlFlag;
    public static boolean alternateFlow;

    private double x;
    private double y;
    private double width;
    private double height;
    /**
     * Labels are kept in the order they were added; getLabel returns index 0.
     */
    private final List labels = new ArrayList();

    public Canvas(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setWidth(double width) {
        // Does not lay labels out again, so a label sized to this node keeps its old size until
        // its calcSize runs.
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getLabelCount() {
        return labels.size();
    }

    /** The first label, or null when the node has none. */
    public HtmlLabelModel getLabel() {
        // The cast holds because addLabel accepts only HtmlLabelModel.
        return labels.isEmpty() ? null : (HtmlLabelModel) labels.get(0);
    }

    /** Adds a label and makes this node its owner. */
    public void addLabel(HtmlLabelModel label) {
        labels.add(label);
        // setOwner recomputes the label's size, which under policies 1 to 3 depends on this node.
        // The label is already in the list when that happens.
        label.setOwner(this);
    }

    // the graph the node belongs to, set by Graph.createNode
    Graph graph;

    public Graph getGraph() {
        return graph;
    }

    // the value an animation moves, from the current value to the target value
    private double currentValue;
    private double targetValue;

    double getCurrentValue() {
        return currentValue;
    }

    double getTargetValue() {
        return targetValue;
    }

    /**
     * Sets the current value to start and the target value to end, and tells each listener
     * registered for this canvas with ListenerSupport.
     */
    void interpolate(double start, double end) {
        currentValue = start;
        targetValue = end;
        // Listeners are told only after both values are set, so update sees the new pair.
        for (Iterator it = ListenerSupport.getListeners(this).iterator(); it.hasNext();) {
            ((AnimationListener) it.next()).update();
        }
    }
}
