package app.label;

/**
 * Route component kept in a {@link RouteContext}; routers are attached to it.
 */
public interface RouteSolver {
    /**
     * Called when the router starts to use the context holding this solver.
     */
    void attach(Router router);
}
