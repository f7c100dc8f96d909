package app.label;

/**
 * Configuration part told when a realizer using its configuration is refreshed.
 */
public interface RealizerListener {
    /**
     * Called before the realizer and its layout are updated.
     */
    void onRefresh(GraphRealizer realizer);
}
