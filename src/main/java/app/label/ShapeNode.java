package app.label;

/**
 * A shape created by a {@link ShapeFactory}.
 */
public interface ShapeNode {
}
