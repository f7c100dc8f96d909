package app.label;

/**
 * A scope combined by a {@link Combiner}.
 */
public interface Scope {
}
