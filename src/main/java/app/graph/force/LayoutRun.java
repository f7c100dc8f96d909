package app.graph.force;

import app.graph.LayoutGraph;

/**
 * One run of the layout: the graph being laid out and the run's default
 * edge length and node size.
 */
class LayoutRun {

    private final ForceGraph graph;
    private final double edgeLength, nodeSize;

    LayoutRun(LayoutGraph model, double edgeLength, double nodeSize) {
        // Positions and sizes are read from the model once, here; later changes to the model do
        // not reach this run.
        this.graph = new ForceGraph(model, edgeLength);
        this.edgeLength = edgeLength;
        this.nodeSize = nodeSize;
    }

    /** The run's graph. */
    public ForceGraph getViewMap() {
        return graph;
    }

    public double getEdgeLength() {
        return edgeLength;
    }

    public double getNodeSize() {
        return nodeSize;
    }
}
