/*
 * Checks how a range constraint bounds its owner node's position using the active nodes added
 * forward and backward.
 */
package app.graph.force;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base.NodeCursor;
import app.graph.LayoutGraph;
import app.graph.grid.Row;
import org.junit.Test;

public class RangeConstraintTest {

    @Test
    public void boundsFromActiveNodesClampOwnerY() {
        LayoutGraph g = new LayoutGraph();
        g.createNode(-10, 40, 20, 20);
        g.createNode(-10, 20, 20, 20);
        g.createNode(-10, 100, 20, 20);
        g.createNode(-10, 480, 20, 20);
        LayoutRun run = new LayoutRun(g, 100, 30);
        NodeState[] v = new NodeState[4];
        int i = 0;
        for (NodeCursor c = g.nodes(); c.ok(); c.next()) {
            v[i++] = run.getViewMap().getNodeState(c.node());
        }
        RangeConstraint rc = new RangeConstraint(v[0], 7,
                new Row(0, 0, 10, 0, 5), new Row(1, 0, 10, 8, 0));
        rc.addForward(v[1]);
        rc.addBackward(v[2]);
        v[3].setActive(false);
        // The inactive v3 is still listed among the forward nodes, hence the size of 2, yet at y
        // 480 it does not move the bounds.
        rc.addForward(v[3]);
        assertEquals(2, rc.getForwardNodes().size());
        assertTrue(rc.isInRange());
        // The lower bound is 45 and the upper bound 92; a value inside them comes back unchanged,
        // and one outside is clamped to the nearer bound.
        assertEquals(50, rc.clampedValue(), 1e-9);
        v[0].setY(30);
        assertFalse(rc.isInRange());
        assertEquals(45, rc.clampedValue(), 1e-9);
        v[0].setY(120);
        assertFalse(rc.isInRange());
        assertEquals(92, rc.clampedValue(), 1e-9);
        assertEquals(0, new RangeConstraint(v[0], 0, null, null).getLowerBound(), 0);
    }
}
