package app.graph.force;

import app.base.BindingCursor;
import app.base.NodeCursor;
import app.base.ValueKey;
import app.geom.Rect;
import app.graph.LayoutGraph;

/**
 * The graph being laid out: one {@link NodeState} per node of the model,
 * placed at the centre of the node's box, and one {@link EdgeState} per edge.
 */
class ForceGraph extends ViewMap {

    private final LayoutGraph graph;

    ForceGraph(LayoutGraph graph, double edgeLength) {
        this.graph = graph;
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            ValueKey k = c.node();
            Rect r = graph.getNodeBounds(k);
            // The state sits at the box centre, with the width as size and half the longer side as
            // radius; a 40 x 10 box gets radius 20.
            nodeViews.put(k, new NodeState(k, r.getCenterX(), r.getCenterY(),
                    r.getWidth(), Math.max(r.getWidth(), r.getHeight()) / 2));
            for (BindingCursor b = k.bindings(); b.ok(); b.next()) {
                // An edge is reached from both of its ends; the check keeps the first EdgeState
                // made for it.
                if (!edgeViews.containsKey(b.binding())) {
                    edgeViews.put(b.binding(), new EdgeState(edgeLength));
                }
            }
        }
    }

    public LayoutGraph getGraph() {
        return graph;
    }

    public NodeState getNodeState(ValueKey k) {
        // Every node view here is a NodeState, so the cast holds; a key not in the graph gives
        // null.
        return (NodeState) getNodeView(k);
    }
}
