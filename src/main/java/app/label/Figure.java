package app.label;

/**
 * An element rendered by a {@link ShapeRenderer}.
 */
public interface Figure {
}
