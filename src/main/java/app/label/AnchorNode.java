package app.label;

/**
 * A node a label is anchored at.
 */
public interface AnchorNode {
}
