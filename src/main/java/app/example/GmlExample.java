package app.example;

import java.io.IOException;
import java.io.StringWriter;

import app.graphml.io.DocumentWriter;
import app.graphml.io.GmlWriter;
import app.graphml.io.LabelHandler;
import app.graphml.io.NodeLabelWriter;
import app.graphml.io.NodeSizeAdjuster;
import app.label.Canvas;
import app.label.Graph;
import app.label.HtmlLabelModel;

/**
 * A graph with one labelled node: label attributes are read onto the label,
 * the node is sized from its label, and the label is written as GML on
 * standard output (the node size goes to standard error).
 */
public class GmlExample {

    public static void main(String[] args) throws IOException {
        Graph graph = new Graph();
        // a side of Math.PI marks a default size, taken from the label
        Canvas node = new Canvas(0, 0, Math.PI, Math.PI);
        HtmlLabelModel label = new HtmlLabelModel();
        node.addLabel(label);
        graph.createNode(node);

        LabelHandler attributes = new LabelHandler();
        attributes.setAttribute("text", "Hello & welcome");
        attributes.setAttribute("fill", "#FFCC00");
        attributes.setAttribute("fontStyle", "bold");
        attributes.setAttribute("alignment", "left");
        attributes.setAttribute("anchor", "c");
        // The attributes go onto the label before sizing, so the node size follows the label text
        // and font.
        attributes.applyTo(label);

        NodeSizeAdjuster sizes = new NodeSizeAdjuster(graph);
        // With labelsize, a node of the default size takes its size from its label.
        sizes.setAttribute("defaultnodesize", "labelsize");
        sizes.applyNodeSizes();
        // The size goes to standard error so that standard output holds only the GML.
        System.err.println("node size: " + Math.round(node.getWidth()) + " x " + Math.round(node.getHeight()));

        StringWriter out = new StringWriter();
        new DocumentWriter(new NodeLabelWriter()).write(label, new GmlWriter(out));
        System.out.print(out);
    }
}
