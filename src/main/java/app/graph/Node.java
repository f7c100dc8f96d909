package app.graph;

/**
 * A graph element type.
 */
public interface Node {
}
