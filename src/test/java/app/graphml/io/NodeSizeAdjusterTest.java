/*
 * Tests NodeSizeAdjuster's resizing of nodes read with default sizes. Under "defaultnodesize"
 * "labelsize", the adjuster stores PI as the size in the node default's graphics. Any node side
 * equal to PI is then treated as unsized and set to its label's extent plus insets. Without that
 * setting, unsized sides become 300. Nodes are registered with one shared graph, and
 * applyNodeSizes walks them after attributes are set.
 */
package app.graphml.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.label.Canvas;
import app.label.Graph;
import app.label.HtmlLabelModel;

public class NodeSizeAdjusterTest {

    /**
     * PI is the marker value: a side exactly equal to it counts as unsized, and any other value is
     * kept.
     */
    static final double PI = Math.PI;

    Graph graph = new Graph();

    /**
     * Creates a node of the given size at the origin, with a label only when text is non-null, and
     * adds it to the shared graph.
     */
    Canvas node(double w, double h, String text) {
        Canvas c = new Canvas(0, 0, w, h);
        if (text != null) {
            HtmlLabelModel label = new HtmlLabelModel();
            label.setText(text);
            c.addLabel(label);
        }
        graph.createNode(c);
        return c;
    }

    @Test
    public void sizesDefaultNodesFromTheirLabels() {
        NodeSizeAdjuster nsa = new NodeSizeAdjuster(graph);
        AttributeHolder nodeDefault = new AttributeHolder();
        NodeGraphics graphics = new NodeGraphics();
        nodeDefault.setAttribute("graphics", graphics);
        nsa.setAttribute("node", nodeDefault);
        nsa.setAttribute("defaultnodesize", "labelsize");
        // Setting "labelsize" writes the marker size into the graphics object of the "node"
        // default given earlier.
        assertEquals(PI, graphics.size.doubleValue(), 0);

        Canvas both = node(PI, PI, "Hello");
        Canvas wide = node(PI, 40, "Hello");
        Canvas none = node(PI, PI, null);
        Canvas fixed = node(60, 30, "Hello");
        nsa.applyNodeSizes();
        HtmlLabelModel label = both.getLabel();
        assertTrue(label.getWidth() > 0 && label.getHeight() > 0);
        // With default insets, each dimension is the label's extent plus 10.
        assertEquals(label.getWidth() + 10, both.getWidth(), 1e-9);
        assertEquals(label.getHeight() + 10, both.getHeight(), 1e-9);
        assertEquals(label.getWidth() + 10, wide.getWidth(), 1e-9);
        // Only the side that equals the marker changes; the explicit 40 stays.
        assertEquals(40, wide.getHeight(), 0);
        // A node without a label keeps its marker size.
        assertEquals(PI, none.getWidth(), 0);
        assertEquals(30, fixed.getHeight(), 0);
    }

    @Test
    public void minimumsAndInsetsFromAttributes() {
        NodeSizeAdjuster nsa = new NodeSizeAdjuster(graph);
        nsa.setAttribute("defaultnodesize", "labelsize");
        nsa.setAttribute("defaultnodeinsetshorizontal", "1");
        nsa.setAttribute("defaultnodeminheight", "500");
        Canvas c = node(PI, PI, "Hello");
        nsa.applyNodeSizes();
        // A horizontal inset of 1 adds 2 in all, one on each side, and the minimum height of 500
        // wins over the label height.
        assertEquals(c.getLabel().getWidth() + 2, c.getWidth(), 1e-9);
        assertEquals(500, c.getHeight(), 0);
    }

    @Test
    public void withoutLabelSizeDefaultSidesGet300() {
        Canvas both = node(PI, PI, "Hello");
        Canvas tall = node(PI, 40, "Hello");
        new NodeSizeAdjuster(graph).applyNodeSizes();
        // Without "labelsize", each marker side becomes 300 whether or not a label is present.
        assertEquals(300, both.getWidth(), 0);
        assertEquals(300, both.getHeight(), 0);
        assertEquals(300, tall.getWidth(), 0);
        assertEquals(40, tall.getHeight(), 0);
    }
}
