package app.graph.force;

import app.base.ValueAccessor;
import app.graph.LayoutGraph;

/**
 * Graph factory that returns a given graph instead of building one from
 * the model.
 */
class GraphSource extends GraphFactory {

    private ValueAccessor graph;

    GraphSource(ValueAccessor g) {
        graph = g;
    }

    /**
     * The model is ignored, so every call returns the accessor passed to the constructor.
     */
    protected ValueAccessor buildGraph(LayoutGraph m) {
        return graph;
    }
}
