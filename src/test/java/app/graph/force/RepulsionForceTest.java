/*
 * Checks the repulsion on node a from node b, whose centres (0, 0) and (30, 40) lie 50 apart; the
 * far node c serves only as a parent. JUnit rebuilds these fields for each test, so settings made
 * in one test never reach the other.
 */
package app.graph.force;

import static org.junit.Assert.assertEquals;

import app.base.ValueBinding;
import app.base.ValueKey;
import app.graph.LayoutGraph;
import app.graph.grid.Column;
import app.graph.grid.Row;
import java.util.Arrays;
import org.junit.Test;

public class RepulsionForceTest {

    /**
     * Shared with the other force tests; compares each component within 1e-4.
     */
    static void assertVec(double x, double y, double z, Vector3 v) {
        assertEquals(x, v.getX(), 1e-4);
        assertEquals(y, v.getY(), 1e-4);
        assertEquals(z, v.getZ(), 1e-4);
    }

    LayoutGraph g = new LayoutGraph();
    ValueKey a = g.createNode(-15, -15, 30, 30), b = g.createNode(15, 25, 30, 30),
        c = g.createNode(300, 300, 30, 30);
    ValueBinding ab = new ValueBinding(a, b), loop = new ValueBinding(a, a);
    LayoutRun run = new LayoutRun(g, 100, 30);
    NodeState av = run.getViewMap().getNodeState(a), bv = run.getViewMap().getNodeState(b);
    LayoutEngine engine = new LayoutEngine();
    RepulsionForce rf = new RepulsionForce(engine);

    Vector3 force() {
        ForceVector v = new ForceVector();
        // None of the expected results contains this (5, 5, 5) preset.
        v.add(5, 5, 5);
        return rf.computeForce(av, run, v);
    }

    @Test
    public void repelsAdjacentNodesByLaw() {
        // The push points away from b along (-0.6, -0.8) with size 0.25; giving a a parent doubles
        // it, and strength 0.5 doubles it again.
        assertVec(-0.15, -0.2, 0, force());
        av.setParent(run.getViewMap().getNodeView(c));
        assertVec(-0.3, -0.4, 0, force());
        rf.setStrength(0.5);
        assertVec(-0.6, -0.8, 0, force());
        av.setParent(null);
        Row r0 = new Row(0, 0, 50, 0, 0), r1 = new Row(1, 50, 50, 0, 0);
        Column c3 = new Column(3, 0, 50, 0, 0), c5 = new Column(5, 100, 50, 0, 0);
        GridSupport grid = LayoutEngine.getCellIndex(engine);
        grid.setGrid(Arrays.asList(c3, c5, r0, r1));
        grid.setCell(av, new CellSpan(c5, c5, r0, r1));
        grid.setCell(bv, new CellSpan(c3, c3, r0, r1));
        // With a and b in different columns the push halves; in the shared column 5, with b in row
        // 0 only, its size is about 0.207.
        assertVec(-0.075, -0.1, 0, force());
        grid.setCell(bv, new CellSpan(c5, c5, r0, r0));
        assertVec(-0.1243, -0.1657, 0, force());
        av.setParent(bv);
        // No push acts between a node and its parent, and none acts in force mode 0.
        assertVec(0, 0, 0, force());
        av.setParent(null);
        grid.setGrid(null);
        rf.setForceMode(0);
        assertVec(0, 0, 0, force());
    }

    @Test
    public void higherLawOfPairIsApplied() {
        av.setParent(run.getViewMap().getNodeView(c));
        rf.setCollisionMode(3);
        assertVec(-0.075, -0.1, 0, force());
    }
}
