/*
 * Checks that a node is pulled toward its parent only while it lies more than half the parent's
 * size away, and that the parent's radius, the mode and a fixed parent change the pull.
 */
package app.graph.force;

import static app.graph.force.RepulsionForceTest.assertVec;

import app.base.ValueKey;
import app.graph.LayoutGraph;
import org.junit.Test;

public class SpringForceTest {

    @Test
    public void pullsTowardParentOutsideHalfItsSize() {
        LayoutGraph g = new LayoutGraph();
        ValueKey c = g.createNode(-15, -15, 30, 30), pk = g.createNode(-2, 4, 40, 40);
        LayoutRun run = new LayoutRun(g, 100, 30);
        NodeState n = run.getViewMap().getNodeState(c), p = run.getViewMap().getNodeState(pk);
        SpringForce sf = new SpringForce();
        assertVec(0, 0, 0, sf.computeForce(n, run, new ForceVector()));
        n.setParent(p);
        ForceVector v = new ForceVector();
        v.add(1, 1, 1);
        // The parent's centre lies at (18, 24), 30 away, and the pull (0.3, 0.4) is added to the
        // (1, 1, 1) already in the vector.
        assertVec(1.3, 1.4, 1, sf.computeForce(n, run, v));
        p.setRadius(160);
        assertVec(0.6, 0.8, 0, sf.computeForce(n, run, new ForceVector()));
        p.setRadius(20);
        sf.setMode(2);
        assertVec(0.15, 0.2, 0, sf.computeForce(n, run, new ForceVector()));
        p.setFixed(true);
        assertVec(0, 0, 0, sf.computeForce(n, run, new ForceVector()));
        p.setFixed(false);
        n.setY(24);
        // At y 24 the node lies within half the parent's 40 size, so there is no pull.
        assertVec(0, 0, 0, sf.computeForce(n, run, new ForceVector()));
        // a parent of size 0 with a radius pulls with a finite force
        p.size = 0;
        sf.setMode(1);
        assertVec(18000, 0, 0, sf.computeForce(n, run, new ForceVector()));
    }
}
