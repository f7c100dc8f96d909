package app.label;

/**
 * Token for constructors that only the render hints may call.
 */
final class Accessor {

    /**
     * The constructor is private, so no code outside this class can create an instance.
     */
    private Accessor() {
    }
}
