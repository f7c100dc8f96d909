package app.label;

/**
 * Configuration part kept in a {@link NodeRealizerConfig}.
 */
public interface LabelConfig {
}
