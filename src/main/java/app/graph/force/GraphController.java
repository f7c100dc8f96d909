package app.graph.force;

import app.base.ValueBinding;
import app.base.ValueKey;

/**
 * Control interface for a layout run.
 */
public interface GraphController {

    /**
     * Replace the run context.
     *
     * @param ctx the new run context
     */
    void setContext(LayoutRun ctx);

    /**
     * Start the layout.
     *
     * @param ctx the run context
     */
    void start(LayoutRun ctx);

    /**
     * Return {@code true} if the layout is running.
     */
    boolean isRunning();

    /**
     * Return {@code true} if the layout is stopped.
     */
    boolean isStopped();

    /**
     * Update the length of an edge.
     *
     * @param e     the edge
     * @param value the new edge length
     */
    void setEdgeLength(ValueBinding e, double value);

    /**
     * Update the width of a node.
     *
     * @param n     the node
     * @param value the new node width
     */
    void setNodeWidth(ValueKey n, double value);

    /**
     * Sets the X position of a node as an absolute coordinate, unlike setNodeOffset, which
     * translates by a delta.
     */
    void setNodeX(ValueKey n, double x);

    /**
     * Sets the Y position of a node. setNodeZ covers the third axis, and setNodePosition takes a
     * full Vector3.
     */
    void setNodeY(ValueKey n, double y);

    /** Set the Z position of a node. */
    void setNodeZ(ValueKey n, double z);

    /** Update the mass of a node. */
    void setNodeMass(ValueKey n, double value);

    /** Update the charge of a node. */
    void setNodeCharge(ValueKey n, double value);

    /**
     * Set the position of a node.
     *
     * @param n  the node
     * @param pt the new position
     */
    void setNodePosition(ValueKey n, Vector3 pt);

    /**
     * Translate a node by (dx, dy).
     *
     * @param n  the node
     * @param dx x offset
     * @param dy y offset
     */
    void setNodeOffset(ValueKey n, double dx, double dy);

    /**
     * Remove a node.
     */
    void removeNode(ValueKey n);

    /** Create an edge view. */
    EdgeState createEdgeView(ForceGraph owner, Object data);

    /** Create a node view. */
    NodeState createNodeView(ForceGraph owner, Object data);

    /** Post a runnable. */
    void post(Runnable r);
}
