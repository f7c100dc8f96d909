package app.graph.force;

/**
 * The layout state of an edge: its desired length.
 */
class EdgeState {

    private final double length;

    /**
     * Every edge of a run gets the run's edge length, set in ForceGraph.
     */
    EdgeState(double length) {
        this.length = length;
    }

    public double getLength() {
        return length;
    }
}
