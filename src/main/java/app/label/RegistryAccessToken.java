package app.label;

/**
 * Passed to the {@link ContextRegistry} constructor; never instantiated.
 */
final class RegistryAccessToken {
    /**
     * Private constructor, so only null can be passed where this type is required.
     */
    private RegistryAccessToken() {
    }
}
