package app.graph;

/**
 * A graph.
 */
public interface Graph {
}
