package app.label;

/**
 * A graph held by a {@link GraphHolder}.
 */
public interface GraphModel {
}
