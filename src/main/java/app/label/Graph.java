package app.label;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.NodeCursor;
import app.base.ValueKey;

/**
 * A graph whose nodes are drawn by a Canvas each. Relative file
 * references (e.g. label icons) resolve against its base URL.
 */
public class Graph {

    private URL baseUrl;
    private List nodes = new ArrayList();
    private Map canvases = new HashMap();

    public Graph() {
    }

    /**
     * Adds a node drawn by <code>canvas</code>; the canvas then belongs to this graph and gets
     * the next id, the nodes being numbered 0, 1, 2, ... in the order they are created.
     */
    public ValueKey createNode(Canvas canvas) {
        ValueKey node = new ValueKey();
        // The id is taken before the add, so it equals the node's list index: the first node gets
        // 0.
        canvas.id = nodes.size();
        nodes.add(node);
        canvases.put(node, canvas);
        // The canvas points back to this graph so that getGraph works.
        canvas.graph = this;
        return node;
    }

    public NodeCursor getNodeCursor() {
        return new NodeCursor(nodes);
    }

    /**
     * Returns the canvas of <code>node</code>, or null when it is no node of this graph.
     */
    public Canvas getNode(ValueKey node) {
        // Returns null for a node that belongs to another graph, or for null.
        return (Canvas) canvases.get(node);
    }

    public URL getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(URL baseUrl) {
        this.baseUrl = baseUrl;
    }
}
