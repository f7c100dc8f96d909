package app.label;

/**
 * A node realizer whose parts come from a named configuration of the
 * {@link RealizerRegistry}. A new realizer uses the default configuration.
 */
public class GraphRealizer {
    private static RealizerRegistry realizerRegistry;

    NodeRealizerConfig configuration;

    public GraphRealizer() {
        // Goes through the getter so the registry exists before its default configuration is read.
        configuration = getRealizerRegistry().getDefaultConfiguration();
    }

    /**
     * @return the one registry of realizer configurations
     */
    public static synchronized RealizerRegistry getRealizerRegistry() {
        // Created lazily under the class lock, so concurrent first calls still share one registry.
        if (realizerRegistry == null) {
            realizerRegistry = new RealizerRegistry(null);
        }
        return realizerRegistry;
    }

    /**
     * Called when the configuration changed, before {@link #updateLayout()}.
     * This realizer keeps no state derived from its configuration; subclasses
     * that do rebuild it here.
     */
    protected void updateRealizer() {
    }

    /**
     * Called when the configuration changed, after {@link #updateRealizer()};
     * subclasses that lay out their parts do it again here.
     */
    protected void updateLayout() {
    }
}
