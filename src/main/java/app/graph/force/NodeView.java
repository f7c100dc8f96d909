package app.graph.force;

import app.base.ValueKey;

/**
 * The layout state of one node as the forces read it: position, size,
 * radius and parent group.
 */
class NodeView {

    final ValueKey node;
    /**
     * The reference is final but the coordinates change; getPosition() hands out this live vector.
     */
    final Vector3 position;
    double size, radius, clusterRadius;
    /**
     * Null for a top-level node.
     */
    NodeView parent;
    boolean fixed, groupNode;
    /**
     * Nodes start active; NodeState.setActive takes them out of a run.
     */
    boolean active = true;

    NodeView(ValueKey node, double x, double y, double size, double radius) {
        this.node = node;
        this.position = new Vector3(x, y, 0);
        this.size = size;
        this.radius = radius;
    }

    public ValueKey getNode() {
        return node;
    }

    /** The view of the enclosing group, or null for a top-level node. */
    public NodeView getParent() {
        return parent;
    }

    public Vector3 getPosition() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public double getRadius() {
        return radius;
    }

    public double getClusterRadius() {
        return clusterRadius;
    }

    /** The nominal size (width) of the node. */
    public double getSize() {
        return size;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isGroupNode() {
        return groupNode;
    }

    public double getMinY() {
        // The vertical extent uses the radius, not the box height: at y 50 with radius 20 the node
        // spans 30 to 70.
        return position.y - radius;
    }

    public double getMaxY() {
        return position.y + radius;
    }
}
