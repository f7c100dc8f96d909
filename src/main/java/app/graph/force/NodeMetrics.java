package app.graph.force;

import app.base.ValueKey;

/**
 * Per-node metrics of a layout run.
 */
interface NodeMetrics {

    /** Size of the node. */
    double getSize(ValueKey n);

    /** Mass of the node. */
    double getMass(ValueKey n);

    /** Degree of the node. */
    int getDegree(ValueKey n);
}
