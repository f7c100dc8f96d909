package app.label.routing;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.base.ValueBinding;
import app.base.ValueKey;
import app.label.Graph;

/**
 * Records, for the edges of a graph that represent an edge between nodes
 * of nested graphs, the nodes they really connect.
 */
public class EdgeRouter {

    /**
     * Weak keys drop an entry once its graph is collected. Access is synchronized because
     * WeakHashMap is not thread-safe.
     */
    private static final Map routers = new WeakHashMap();

    /**
     * Maps each edge to {source, target}.
     */
    private Map ends = new HashMap();

    /**
     * Creates a router and attaches it to <code>graph</code>.
     */
    public EdgeRouter(Graph graph) {
        synchronized (routers) {
            // Replaces any router attached earlier to the same graph.
            routers.put(graph, this);
        }
    }

    /**
     * Returns the router attached to <code>graph</code>, or null.
     */
    public static EdgeRouter forGraph(Graph graph) {
        synchronized (routers) {
            return (EdgeRouter) routers.get(graph);
        }
    }

    /**
     * Records that <code>edge</code> stands for an edge from <code>source</code>
     * to <code>target</code>; an end may be null when it is not known.
     */
    public void connect(ValueBinding edge, ValueKey source, ValueKey target) {
        // Recording an edge again replaces both ends.
        ends.put(edge, new ValueKey[] {source, target});
    }

    public ValueKey getSource(ValueBinding edge) {
        ValueKey[] e = (ValueKey[]) ends.get(edge);
        // Null both for an unknown edge and for a recorded null end.
        return e == null ? null : e[0];
    }

    public ValueKey getTarget(ValueBinding edge) {
        ValueKey[] e = (ValueKey[]) ends.get(edge);
        return e == null ? null : e[1];
    }
}
