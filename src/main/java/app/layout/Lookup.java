package app.layout;

import java.awt.Rectangle;

/**
 * Looks up the layout data of graph objects: styles and tokens of nodes,
 * cells and ranges of edges.
 */
public interface Lookup {
    /**
     * Widget throws NullPointerException here for a node it does not hold.
     */
    Style lookupStyle(Object node);

    Cell lookupCell(Object edge);

    Token[] lookupTokens(Object node);

    Range[] lookupRanges(Object edge);

    /**
     * @return the bounds of all objects known to this lookup
     */
    Rectangle computeBounds();
}
