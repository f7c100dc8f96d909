/*
 * Exercises the group-node steps of a force layout: cluster sizing and hierarchy, the cluster
 * force on a group, radius blending by the overlap step, and pin syncing. JUnit creates a fresh
 * instance for each test, so the graph, run and sizing never carry over from one test to the next.
 */
package app.graph.force;

import static app.graph.force.RepulsionForceTest.assertVec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.base.ValueKey;
import app.graph.LayoutGraph;
import org.junit.Test;

public class GroupStepsTest {

    LayoutGraph g = new LayoutGraph();
    ValueKey G, E, t, c1, c2;
    LayoutRun run;
    ForceGraph fg;
    GroupSizing sizing = new GroupSizing();

    /** G holds c1 at (0,0) and c2 at (c2x,0), both radius 10; E is an empty group; t top-level. */
    void build(double c2x) {
        G = g.createNode(-20, -20, 40, 40);
        E = g.createNode(-300, 0, 40, 40);
        t = g.createNode(300, 0, 20, 20);
        c1 = g.createNode(-10, -10, 20, 20);
        c2 = g.createNode(c2x - 10, -10, 20, 20);
        g.setGroupNode(G, true);
        g.setGroupNode(E, true);
        g.setParent(c1, G);
        g.setParent(c2, G);
        // fg is set only here, so state() needs build or the same setup to run first.
        run = new LayoutRun(g, 100, 30);
        fg = run.getViewMap();
    }

    NodeState state(ValueKey k) {
        return fg.getNodeState(k);
    }

    @Test
    public void sizingStepBuildsHierarchyAndSizesGroups() {
        build(120);
        // This step marks both G and the childless E as groups.
        new ClusterPositionStep(sizing).execute(run, fg);
        assertTrue(state(G).isGroupNode() && state(E).isGroupNode());
        assertEquals(104.729, state(G).getClusterRadius(), 1e-3);
        // 70 is half of the children's extent from -10 to 130.
        assertEquals(70, state(G).getRadius(), 1e-9);
        assertEquals(58.5, state(E).getClusterRadius(), 1e-9);
        assertEquals(50, state(E).getRadius(), 1e-9);
        assertSame(state(G), state(c1).getParent());
        assertSame(state(G), state(c2).getParent());
        assertNull(state(t).getParent());
        assertEquals(2, GroupSizing.getGroupNodes(sizing).size());

        LayoutGraph flat = new LayoutGraph();
        flat.createNode(0, 0, 10, 10);
        LayoutRun flatRun = new LayoutRun(flat, 100, 30);
        new ClusterPositionStep(sizing).execute(flatRun, flatRun.getViewMap());
        // A graph without groups leaves the hierarchy and group list null, replacing what the
        // earlier execute on the same sizing had stored.
        assertNull(GroupSizing.getHierarchy(sizing));
        assertNull(GroupSizing.getGroupNodes(sizing));
    }

    @Test
    public void clusterForcePushesGroupFromChildren() {
        G = g.createNode(-20, -20, 40, 40);
        c1 = g.createNode(0, -10, 20, 20);
        c2 = g.createNode(-10, 10, 20, 20);
        g.setGroupNode(G, true);
        g.setParent(c1, G);
        g.setParent(c2, G);
        run = new LayoutRun(g, 100, 30);
        fg = run.getViewMap();
        ClusterAttraction ca = new ClusterAttraction(sizing);
        assertVec(0, 0, 0, ca.computeForce(state(G), run, new ForceVector()));
        new ClusterPositionStep(sizing).execute(run, fg);
        state(G).setRadius(10);
        // The child centres (10, 0) and (0, 20) average to (5, 10), and the expected force (-1,
        // -2) points the opposite way.
        assertVec(-1, -2, 0, ca.computeForce(state(G), run, new ForceVector()));
        // A child gets no cluster force of its own.
        assertVec(0, 0, 0, ca.computeForce(state(c1), run, new ForceVector()));
    }

    @Test
    public void overlapStepBlendsRadiusTowardChildrenExtent() {
        build(380);
        new ClusterPositionStep(sizing).execute(run, fg);
        state(G).setRadius(100);
        state(E).setRadius(100);
        OverlapRepulsionStep step = new OverlapRepulsionStep(sizing);
        step.execute(run, fg);
        // The children span -10..390, half of which is 200, and each execute moves the radius 60%
        // of the way there: 100 + 0.6 × 100 = 160, then 160 + 0.6 × 40 = 184. E, whose target is
        // 50, goes to 100 + 0.6 × (-50) = 70.
        assertEquals(160, state(G).getRadius(), 1e-9);
        assertEquals(70, state(E).getRadius(), 1e-9);
        step.execute(run, fg);
        assertEquals(184, state(G).getRadius(), 1e-9);
    }

    @Test
    public void pinSyncMarksGroupsWithChildrenAndLinksParents() {
        build(120);
        new PinSyncStep().execute(run, fg);
        assertTrue(state(G).isGroupNode());
        // Unlike ClusterPositionStep, this step leaves the childless group E unmarked.
        assertFalse(state(E).isGroupNode());
        assertSame(state(G), state(c1).getParent());
        assertSame(state(G), state(c2).getParent());
        assertNull(state(t).getParent());
    }
}
