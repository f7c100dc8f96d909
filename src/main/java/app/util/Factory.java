package app.util;

import java.util.Map;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

/**
 * Creates graphs and copies graph state; used when graphs are copied.
 */
public interface Factory {
    Node lookupNode(Graph context, Node node);

    Edge convertEdge(Graph context, Node source, Node target, Edge original);

    Graph createContext();

    void copyState(Graph original, Graph copy);

    /**
     * Like copyState, but also receives node and edge maps.
     */
    void copyStateWithMaps(Graph original, Graph copy, Map nodeMap, Map edgeMap);
}
