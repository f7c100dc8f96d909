package app.label;

/**
 * An edge as its labels see it: the graph the edge belongs to.
 */
public class EdgeView {

    private Graph graph;

    public EdgeView(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    /**
     * Makes this edge the owner of <code>label</code>.
     */
    public void addLabel(EdgeLabelModel label) {
        // Only the label side is set; this edge keeps no list of its labels.
        label.owner = this;
    }
}
