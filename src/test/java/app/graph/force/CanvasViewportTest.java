/*
 * Checks that a viewport over one column and row sizes itself from its nodes plus insets, and that
 * recenter moves the nodes toward the cell centre. Also checks how cluster bounds grow as nodes
 * are added.
 */
package app.graph.force;

import static org.junit.Assert.assertEquals;

import app.base.ValueKey;
import app.graph.LayoutGraph;
import app.graph.grid.Column;
import app.graph.grid.Row;
import org.junit.Test;

public class CanvasViewportTest {

    LayoutGraph g = new LayoutGraph();

    @Test
    public void recenterShiftsNodesOntoCellCentre() {
        ValueKey a = g.createNode(10, 20, 20, 20), b = g.createNode(90, 40, 20, 20);
        CanvasViewport vp = new CanvasViewport(new CellBlock(new Column(2, 0, 200, 5, 15),
                new Row(3, 0, 100, 10, 10)), g);
        assertEquals(2, vp.getColumnIndex());
        assertEquals(3, vp.getRowIndex());
        // The nodes span x 10..110 and y 20..60, so 120 = 100 + 5 + 15 and 60 = 40 + 10 + 10.
        assertEquals(120, vp.getWorldWidth(), 1e-9);
        assertEquals(60, vp.getWorldHeight(), 1e-9);
        // The padded box x 5..125 centres at 65 against the column centre 100, and y 10..70
        // centres at 40 against 50, so both nodes move by (35, 10).
        vp.recenter();
        assertEquals(45, g.getNodeBounds(a).x, 1e-9);
        assertEquals(30, g.getNodeBounds(a).y, 1e-9);
        assertEquals(125, g.getNodeBounds(b).x, 1e-9);
        assertEquals(50, g.getNodeBounds(b).y, 1e-9);
        // The second call moves the nodes by the same (35, 10) again.
        vp.recenter();
        assertEquals(80, g.getNodeBounds(a).x, 1e-9);
        assertEquals(40, g.getNodeBounds(a).y, 1e-9);
    }

    @Test
    public void clusterBoundsGrowWithNodesAndInsets() {
        ClusterBounds cb = new ClusterBounds(new CellBlock(new Column(4, 0, 0, 10, 20),
                new Row(6, 0, 0, 5, 5)), g);
        assertEquals(Double.NEGATIVE_INFINITY, cb.getWidth(), 0);
        cb.addNode(g.createNode(0, 0, 30, 30));
        cb.addNode(g.createNode(50, 10, 30, 40));
        // The union x 0..80 and y 0..50 plus insets 10 + 20 and 5 + 5 give 110 and 60; the padded
        // box -10..100 by -5..55 centres at (45, 25).
        assertEquals(110, cb.getWidth(), 1e-9);
        assertEquals(60, cb.getHeight(), 1e-9);
        assertEquals(45, cb.getCenterX(), 1e-9);
        assertEquals(25, cb.getCenterY(), 1e-9);
        assertEquals(4, cb.getColumnIndex());
        assertEquals(6, cb.getRowIndex());
        assertEquals(2, cb.getNodes().size());
    }
}
