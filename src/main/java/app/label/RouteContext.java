/*
 * Groups, under a fixed name, one reference per route component interface; every field starts
 * null, only code in this package can set it, and the class holds no behaviour.
 */
package app.label;

/**
 * A named set of route components, one field per component interface.
 */
final class RouteContext {
    final String name;

    ShapeRenderer shapeRenderer;
    RouteStore routeStore;
    RouteMetrics routeMetrics;
    RouteTimer routeTimer;
    RouteFilter routeFilter;
    PathCalculator pathCalculator;
    RouteGraph routeGraph;
    RouteBuilder routeBuilder;
    RouteIndex routeIndex;
    RouteCost routeCost;
    BendHandler bendHandler;
    RouteLocks routeLocks;
    RouteLog routeLog;
    RouteSolver routeSolver;
    RouteSink routeSink;
    RouteMatcher routeMatcher;

    RouteContext(String name) {
        this.name = name;
    }
}
