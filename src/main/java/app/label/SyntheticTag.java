package app.label;

/**
 * Passed to the {@link Measure} constructor; never instantiated.
 */
final class SyntheticTag {
    /**
     * Private constructor, so only null can be passed where this type is required.
     */
    private SyntheticTag() {
    }
}
