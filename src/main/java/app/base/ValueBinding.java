package app.base;

/**
 * An edge between two nodes. Creating it registers it with both ends
 * (once with the node of a self-loop).
 */
public class ValueBinding {

    private final ValueKey source, target;

    public ValueBinding(ValueKey source, ValueKey target) {
        this.source = source;
        this.target = target;
        source.edges.add(this);
        // A self-loop is listed once, so bindings() on its node yields it only once.
        if (target != source) {
            target.edges.add(this);
        }
    }

    /**
     * The other end of this edge as seen from {@code k}; for a self-loop that is k itself.
     */
    public ValueKey opposite(ValueKey k) {
        // Any k other than source, even one that is not an end of this edge, gets source back.
        return k == source ? target : source;
    }
}
