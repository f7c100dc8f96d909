package app.label;

/**
 * The style a {@link ShapeRenderer} renders with.
 */
public interface PathStyle {
}
