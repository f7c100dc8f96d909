package app.label;

/**
 * The view of a graph node: what labels and painters read from the node they belong to.
 */
public abstract class NodeView {

    public abstract double getWidth();

    public abstract double getHeight();

    // the node id, set by Graph.createNode, by which NodeIdComparator orders views

    int id;

    /**
     * A view that was never given an id reports 0.
     */
    public int getId() {
        return id;
    }
}
