/*
 * Checks that CompositeLookup answers "1", known to both widgets, from the fallback and "2", known
 * only to the primary, from the primary. Nodes and edges added to the primary after the lookup is
 * built are still found, and the bounds cover everything. The union here is (0,0,1,1), (30,30,5,5)
 * ending at 35,35 and (40,0,1,1) ending at x 41, which gives (0,0,41,35).
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Rectangle;

import org.junit.Test;

import app.layout.Cell;
import app.layout.Style;

public class CompositeLookupTest {

    @Test
    public void earlyObjectsComeFromFallbackLaterFromPrimary() {
        Style s1 = new Style() {
        };
        Style s2 = new Style() {
        };
        Style s3 = new Style() {
        };
        Style f1 = new Style() {
        };
        Cell c = new Cell() {
        };
        Widget fallback = new Widget();
        fallback.addNode("1", f1, null, new Rectangle(0, 0, 1, 1));
        Widget primary = new Widget();
        primary.addNode("1", s1, null, new Rectangle(0, 0, 1, 1));
        primary.addNode("2", s2, null, new Rectangle(0, 0, 1, 1));
        CompositeLookup lookup = new CompositeLookup(primary, fallback);
        primary.addNode("3", s3, null, new Rectangle(30, 30, 5, 5));
        primary.addEdge("e", c, null, new Rectangle(40, 0, 1, 1));

        assertSame(f1, lookup.lookupStyle("1"));
        assertSame(s2, lookup.lookupStyle("2"));
        assertSame(s3, lookup.lookupStyle("3"));
        assertSame(c, lookup.lookupCell("e"));
        assertEquals(new Rectangle(0, 0, 41, 35), lookup.computeBounds());
    }
}
