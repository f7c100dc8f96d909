package app.label.style;

/**
 * Node style part of a realizer configuration.
 */
public interface NodeStyle {
}
