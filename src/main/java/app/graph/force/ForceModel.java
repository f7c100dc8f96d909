package app.graph.force;

/**
 * A force acting on the nodes of a layout run.
 */
interface ForceModel {

    /**
     * Adds this model's force on {@code node} into {@code result} and returns result.
     */
    Vector3 computeForce(NodeView node, LayoutRun ctx, ForceVector result);
}
