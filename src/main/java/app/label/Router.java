package app.label;

/**
 * An edge router working with the components of its route context. A new
 * router uses the registry's default context; {@link ContextRegistry#attach}
 * switches it to a registered one.
 */
public class Router {
    /**
     * Created lazily by getContextRegistry, under the class lock.
     */
    private static ContextRegistry contextRegistry;

    private RouteContext context;

    public Router() {
        // Constructing a router may create the registry as a side effect.
        context = getContextRegistry().getDefaultContext();
    }

    /**
     * @return the one registry of route contexts
     */
    public static synchronized ContextRegistry getContextRegistry() {
        // Synchronized so concurrent first calls create only one registry.
        if (contextRegistry == null) {
            contextRegistry = new ContextRegistry(null);
        }
        return contextRegistry;
    }

    static RouteContext getContext(Router router) {
        return router.context;
    }

    static void setContext(Router router, RouteContext context) {
        // Only swaps the field; reset is not called here.
        router.context = context;
    }

    /**
     * Called after the context has changed. This router keeps no state
     * derived from its context; subclasses that do drop it here.
     */
    public void reset() {
    }
}
