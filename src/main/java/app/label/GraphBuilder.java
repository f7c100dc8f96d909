package app.label;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

/**
 * Builds a graph: finds the node to use for a node and converts edges.
 */
public interface GraphBuilder {
    /**
     * context is the graph being built.
     */
    Node resolveNode(Graph context, Node node);

    Edge convertEdge(Graph context, Node source, Node target, Edge original);
}
