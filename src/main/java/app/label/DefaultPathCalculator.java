package app.label;

/**
 * The path calculator of the default route context.
 */
public class DefaultPathCalculator implements PathCalculator {
}
