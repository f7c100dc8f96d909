package app.label;

/**
 * Marks a renderer that can be registered as a named label configuration.
 */
public interface LabelConfiguration {
}
