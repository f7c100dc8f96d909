package app.graph.force;

import java.util.HashMap;
import java.util.Map;

import app.base.ValueBinding;
import app.base.ValueKey;

/**
 * The views of the nodes and edges of a graph.
 */
class ViewMap {

    /**
     * Keys are ValueKeys and ValueBindings, which keep Object equality, so lookups go by identity.
     */
    final Map nodeViews = new HashMap();
    final Map edgeViews = new HashMap();

    public NodeView getNodeView(ValueKey k) {
        return (NodeView) nodeViews.get(k);
    }

    public EdgeState getEdgeView(ValueBinding e) {
        return (EdgeState) edgeViews.get(e);
    }
}
