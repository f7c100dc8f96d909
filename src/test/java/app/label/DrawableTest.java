/*
 * Checks painter bounds and painting. A CrossMarker at (5.5, 5.5) has bounds (2,2,7,7) and paints
 * only within them, while EmptyPainter reports the empty rectangle (0,0,-1,-1). OverlayPainter
 * unions the painters that its host's labels create at offsets from the host. It reports empty
 * bounds until labels are added and again after they are hidden, and paints nothing while they are
 * hidden.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

import org.junit.Test;

import diagram.geom.Offset;

public class DrawableTest {

    static OverlayLabel at(final double dx, final double dy) {
        return new OverlayLabel() {
            public Drawable createPainter(OverlayHost host, Offset off) {
                // Each label places its marker at the given offset added to the Offset the host
                // supplies.
                return new CrossMarker(off.getX() + dx, off.getY() + dy);
            }
        };
    }

    @Test
    public void markerEmptyPainterAndOverlayBoundsAndPainting() {
        CrossMarker c = new CrossMarker(5.5, 5.5);
        assertEquals(new Rectangle(2, 2, 7, 7), c.getBounds());
        Ink ink = new Ink();
        c.paint(ink.g);
        Rectangle r = ink.all();
        assertTrue(c.getBounds().contains(r));
        assertEquals(7, r.width);
        assertEquals(7, r.height);
        assertEquals(new Rectangle(0, 0, -1, -1), new EmptyPainter().getBounds());

        OverlayHost host = new OverlayHost(new Point(10, 20), 3, 4, Color.BLUE);
        OverlayPainter p = new OverlayPainter(host);
        assertEquals(new Rectangle(0, 0, -1, -1), p.getBounds());
        host.addLabel(at(0.5, 0.5));
        host.addLabel(at(20.5, 10.5));
        // The two labels' markers together span the union rectangle.
        assertEquals(new Rectangle(10, 21, 27, 17), p.getBounds());
        ink = new Ink();
        p.paint(ink.g);
        assertTrue(p.getBounds().contains(ink.find(Color.BLUE.getRGB(), 0, 0, 300, 200)));

        host.setLabelsVisible(false);
        // Hidden labels contribute nothing, even though both are still attached.
        assertEquals(new Rectangle(0, 0, -1, -1), p.getBounds());
        ink = new Ink();
        p.paint(ink.g);
        assertNull(ink.all());
        assertEquals(Color.BLUE, ink.g.getColor());
    }
}
