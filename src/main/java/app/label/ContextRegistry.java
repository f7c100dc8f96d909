package app.label;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContextRegistry {

    /**
     * Map&lt;String, RouteContext&gt;
     */
    Map contexts;
    
    Set contextNames;

    /**
     * Creates a new instance
     */
    private ContextRegistry() {
        // The default context is kept outside the contexts map, so it never appears in
        // getContextNames and cannot be reached by name through getComponent or attach.
        defaultContext = new RouteContext("DEFAULT");
        // add default implementations
        defaultContext.bendHandler = new DefaultBendHandler();
        defaultContext.pathCalculator = new DefaultPathCalculator();
        contexts = new HashMap();
        // contextNames is a read-only live view of the map's keys, so later register and
        // unregister calls show up in it without rebuilding; callers cannot add or remove names
        // through it.
        contextNames = Collections.unmodifiableSet(contexts.keySet());
    }

    /**
     * @return Map&lt;Class, Object&gt;
     */
    public Map buildHandlerMap() {
        // Fresh handler instances are created on every call, so each map returned can be passed to
        // register without two contexts sharing the same handler objects.
        Map handlers = new HashMap();
        // only default handlers are to be returned here
        handlers.put(BendHandler.class, new DefaultBendHandler());
        handlers.put(PathCalculator.class, new DefaultPathCalculator());
        return handlers;
    }

    /**
     * Registers a new {@code RouteContext} under the specified context name. The
     * context consists of several components. Components are taken from the
     * given map. It must have the global component's interface as key and
     * the corresponding component instance as value. A {@code PathCalculator}
     * and a {@code BendHandler} are required; all other components are
     * optional.
     * 
     * @param contextName the name of the context to be registered
     * @param handlers    map of all global used components in it
     * 
     * @throws IllegalArgumentException if no {@code PathCalculator} or no
     *                                  {@code BendHandler} is given
     * 
     * @see #getComponent
     */
    public void register(String contextName, Map handlers) {
        // Components missing from the map stay null; only the path calculator and bend handler are
        // checked below. A cast fails with ClassCastException if a value does not implement its
        // key's interface.
        RouteContext context = new RouteContext(contextName);
        context.shapeRenderer = (ShapeRenderer) handlers.get(ShapeRenderer.class);
        context.routeStore = (RouteStore) handlers.get(RouteStore.class);
        context.routeMetrics = (RouteMetrics) handlers.get(RouteMetrics.class);
        context.routeTimer = (RouteTimer) handlers.get(RouteTimer.class);
        context.routeFilter = (RouteFilter) handlers.get(RouteFilter.class);
        context.pathCalculator = (PathCalculator) handlers.get(PathCalculator.class);
        context.routeGraph = (RouteGraph) handlers.get(RouteGraph.class);
        context.routeBuilder = (RouteBuilder) handlers.get(RouteBuilder.class);
        context.routeIndex = (RouteIndex) handlers.get(RouteIndex.class);
        context.routeCost = (RouteCost) handlers.get(RouteCost.class);
        context.bendHandler = (BendHandler) handlers.get(BendHandler.class);
        context.routeLocks = (RouteLocks) handlers.get(RouteLocks.class);
        context.routeLog = (RouteLog) handlers.get(RouteLog.class);
        context.routeSolver = (RouteSolver) handlers.get(RouteSolver.class);
        context.routeSink = (RouteSink) handlers.get(RouteSink.class);
        context.routeMatcher = (RouteMatcher) handlers.get(RouteMatcher.class);
        /*
         * At least a PathCalculator and a BendHandler are required.
         */
        if (context.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (context.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        // Registering an existing name replaces the old context; routers already attached keep a
        // reference to the old one until attach is called again.
        contexts.put(contextName, context);
    }

    /**
     * @param contextName    name of context to be queried
     * @param componentClass the global component's interface class to be used as key
     *                       for obtaining a component instance from the
     *                       {@code RouteContext} instance identified by its name
     * 
     * @return the component, or {@code null} if the context is not registered
     *         or the class is not a known component interface
     */
    public Object getComponent(String contextName, Class componentClass) {
        // Lookup compares classes by identity, so passing an implementation class or a
        // subinterface instead of the exact component interface returns null.
        RouteContext context = (RouteContext) contexts.get(contextName);
        if (context == null) {
            return null;
        }
        if (componentClass == ShapeRenderer.class) {
            return context.shapeRenderer;
        }
        if (componentClass == RouteStore.class) {
            return context.routeStore;
        }
        if (componentClass == RouteMetrics.class) {
            return context.routeMetrics;
        }
        if (componentClass == RouteTimer.class) {
            return context.routeTimer;
        }
        if (componentClass == RouteFilter.class) {
            return context.routeFilter;
        }
        if (componentClass == PathCalculator.class) {
            return context.pathCalculator;
        }
        if (componentClass == RouteGraph.class) {
            return context.routeGraph;
        }
        if (componentClass == RouteBuilder.class) {
            return context.routeBuilder;
        }
        if (componentClass == RouteIndex.class) {
            return context.routeIndex;
        }
        if (componentClass == RouteCost.class) {
            return context.routeCost;
        }
        if (componentClass == BendHandler.class) {
            return context.bendHandler;
        }
        if (componentClass == RouteLocks.class) {
            return context.routeLocks;
        }
        if (componentClass == RouteLog.class) {
            return context.routeLog;
        }
        if (componentClass == RouteSolver.class) {
            return context.routeSolver;
        }
        if (componentClass == RouteSink.class) {
            return context.routeSink;
        }
        if (componentClass == RouteMatcher.class) {
            return context.routeMatcher;
        }
        return null;
    }

    /**
     * The context named "DEFAULT", holding the default bend handler and path
     * calculator. It is not part of the registered contexts.
     */
    private final RouteContext defaultContext;

    /**
     * @return RouteContext
     */
    RouteContext getDefaultContext() {
        return defaultContext;
    }

    /**
     * Makes the given {@code Router} use the registered route context with the
     * specified name. If the router already uses that context, nothing happens.
     * Otherwise the context is set on the router, the router is attached to the
     * context's solver, if there is one, and the router is reset.
     * 
     * @param router      the {@code Router} instance to get a context for
     * @param contextName the name of a registered context
     * 
     * @throws IllegalArgumentException if no context is registered under that
     *                                  name
     */
    public void attach(Router router, String contextName) {
        RouteContext context = (RouteContext) contexts.get(contextName);
        if (context == null) {
            throw new IllegalArgumentException();
        }
        // Returning early on the same context avoids a second attach to the solver and a needless
        // reset of the router.
        if (Router.getContext(router) == context) {
            return;
        }
        // set new context
        Router.setContext(router, context);
        // attach router to the solver
        if (Router.getContext(router).routeSolver != null) {
            Router.getContext(router).routeSolver.attach(router);
        }
        // let the router reinitialize for the new context
        router.reset();

    }

    /**
     * @return Set&lt;String&gt;
     */
    public Set getContextNames() {
        return contextNames;
    }

    /**
     * Removes the specified context from the registry.
     * 
     * @param contextName name of the context to be removed
     */
    public void unregister(String contextName) {
        // Removing a name does not detach routers that currently use that context; they keep
        // working with it, but attach can no longer select it.
        contexts.remove(contextName);
    }

    /**
     * The token argument is not used; requiring it keeps construction limited to code that can
     * obtain a RegistryAccessToken.
     */
    ContextRegistry(RegistryAccessToken ignore) {
        this();
    }

}
