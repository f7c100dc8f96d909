package app.label;

/**
 * The handle a {@link GraphHolder} creates on itself.
 */
class GraphRealizerView implements RealizerHandle {
    private final GraphHolder holder;

    GraphRealizerView(GraphHolder holder) {
        // Keeps the holder it was created for; that is all this handle holds.
        this.holder = holder;
    }
}
