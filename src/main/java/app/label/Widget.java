package app.label;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.layout.Cell;
import app.layout.Range;
import app.layout.Style;
import app.layout.Token;

/**
 * A graph of nodes and edges whose elements carry their bounds and layout
 * data, and so a lookup of that data. Looking up an object the widget does
 * not hold throws a NullPointerException.
 */
public class Widget implements app.layout.Lookup {
    /**
     * The lists keep insertion order for the cursors, and the map holds each object's data.
     */
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();
    /**
     * Keyed by the node or edge itself. Adding an object twice replaces its Element but lists it
     * twice, so a cursor visits it twice.
     */
    private final Map elements = new HashMap();

    public void addNode(Object node, Style style, Token[] tokens, Rectangle bounds) {
        nodes.add(node);
        // Nodes carry style and tokens; their cell and ranges stay null.
        elements.put(node, new Element(bounds, style, tokens, null, null));
    }

    public void addEdge(Object edge, Cell cell, Range[] ranges, Rectangle bounds) {
        edges.add(edge);
        // Edges carry cell and ranges; their style and tokens stay null.
        elements.put(edge, new Element(bounds, null, null, cell, ranges));
    }

    public app.graph.NodeCursor nodeCursor() {
        return new ListCursor(nodes);
    }

    public app.graph.EdgeCursor edgeCursor() {
        return new ListCursor(edges);
    }

    public Element nodeElement(Object node) {
        return (Element) elements.get(node);
    }

    public Element edgeElement(Object edge) {
        return (Element) elements.get(edge);
    }

    /**
     * Nodes and edges share one map, so lookupStyle on an edge returns null instead of throwing.
     */
    public Style lookupStyle(Object node) {
        return nodeElement(node).style;
    }

    public Cell lookupCell(Object edge) {
        return edgeElement(edge).cell;
    }

    public Token[] lookupTokens(Object node) {
        return nodeElement(node).tokens;
    }

    public Range[] lookupRanges(Object edge) {
        return edgeElement(edge).ranges;
    }

    /**
     * @return the bounds of all nodes and edges, empty if there are none
     */
    public Rectangle computeBounds() {
        // Starts from a copy of the first element's bounds, so stored bounds are never changed.
        // Starting from an empty Rectangle would pull the origin into the union.
        Rectangle bounds = null;
        // HashMap order is arbitrary, but a union does not depend on order.
        for (Iterator it = elements.values().iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (bounds == null) {
                bounds = new Rectangle(element.bounds);
            } else {
                element.extendBounds(bounds);
            }
        }
        // An empty widget gives 0x0 at the origin.
        return bounds == null ? new Rectangle() : bounds;
    }

    /**
     * The bounds and layout data of one node or edge.
     */
    public static class Element {
        private final Rectangle bounds;
        final Style style;
        final Token[] tokens;
        final Cell cell;
        final Range[] ranges;

        Element(Rectangle bounds, Style style, Token[] tokens, Cell cell, Range[] ranges) {
            this.bounds = bounds;
            this.style = style;
            this.tokens = tokens;
            this.cell = cell;
            this.ranges = ranges;
        }

        /**
         * Grows the rectangle so that it also covers this element.
         */
        public void extendBounds(Rectangle rect) {
            rect.add(bounds);
        }
    }

    /**
     * One class serves as both cursor types. It reads the live list, so objects added while
     * iterating are visited too.
     */
    private static class ListCursor implements app.graph.NodeCursor, app.graph.EdgeCursor {
        private final List list;
        private int index;

        ListCursor(List list) {
            this.list = list;
        }

        public boolean hasNext() {
            return index < list.size();
        }

        public void advance() {
            index++;
        }

        public Object current() {
            // Valid only while hasNext() is true; past the end the list throws
            // IndexOutOfBoundsException.
            return list.get(index);
        }
    }

    // widgets attached to this one, such as an editor's active widget
    private final List attached = new ArrayList();

    /**
     * Attaching twice keeps two entries, and detach removes only the first.
     */
    public void attach(Widget widget) {
        attached.add(widget);
    }

    public void detach(Widget widget) {
        attached.remove(widget);
    }
}
