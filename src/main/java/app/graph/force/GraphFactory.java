package app.graph.force;

import app.base.ValueAccessor;
import app.graph.LayoutGraph;

/**
 * Builds the graph a layout reads its values from.
 */
abstract class GraphFactory {

    protected abstract ValueAccessor buildGraph(LayoutGraph m);
}
