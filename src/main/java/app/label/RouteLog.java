package app.label;

/**
 * Route component kept in a {@link RouteContext}.
 */
public interface RouteLog {
}
