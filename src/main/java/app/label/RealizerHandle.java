package app.label;

/**
 * A handle on a value node that realizes a graph.
 */
public interface RealizerHandle {
}
