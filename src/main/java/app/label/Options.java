package app.label;

/**
 * Options governing a shape created by a {@link ShapeFactory}.
 */
public interface Options {
}
