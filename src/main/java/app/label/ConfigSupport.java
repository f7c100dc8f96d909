package app.label;

/**
 * Passed to the {@link RealizerRegistry} constructor; never instantiated.
 */
final class ConfigSupport {
    /**
     * The constructor is private and never called, so no instance can exist.
     */
    private ConfigSupport() {
    }
}
