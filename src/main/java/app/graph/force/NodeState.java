package app.graph.force;

import app.base.ValueKey;

/**
 * The writable layout state of a node; the same object as its {@link NodeView}.
 */
class NodeState extends NodeView {

    NodeState(ValueKey node, double x, double y, double size, double radius) {
        // A NodeState is its own NodeView; the setters write the fields the forces read.
        super(node, x, y, size, radius);
    }

    public void setGroupNode(boolean groupNode) {
        this.groupNode = groupNode;
    }

    public void setParent(NodeView parent) {
        this.parent = parent;
    }

    public void setClusterRadius(double clusterRadius) {
        this.clusterRadius = clusterRadius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setY(double y) {
        // Only y has a setter; the other coordinates are written through the shared position
        // vector.
        position.y = y;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /** Whether the node takes part in the current run. */
    public void setActive(boolean active) {
        // An inactive node keeps its state but takes no part in the run.
        this.active = active;
    }
}
