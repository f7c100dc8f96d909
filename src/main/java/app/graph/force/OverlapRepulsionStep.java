/*
 * Eases each movable group node's radius toward half the largest side of the bounding box of its
 * children's spheres, using 50 as the floor. The hierarchy and the group list come from the shared
 * GroupSizing that ClusterPositionStep fills, and nothing happens while that hierarchy is null.
 */
package app.graph.force;

import app.base.ListCell;
import app.base.NodeList;
import app.base.ValueKey;
import app.graph.grouping.GroupHierarchy;

/**
 * Layout step that moves each group node's radius toward the extent of its
 * children's bounding box, with a minimum of 50.
 */
final class OverlapRepulsionStep implements LayoutStep {

    private final GroupSizing outer;

    OverlapRepulsionStep(GroupSizing outer) {
        this.outer = outer;
    }

    public void execute(LayoutRun ctx, ForceGraph view) {
        // A null hierarchy means ClusterPositionStep found no groups.
        GroupHierarchy hierarchy = outer.hierarchy;
        if (hierarchy == null) return;

        for (ListCell e = outer.groupNodes.lastCell();
                e != null; e = e.previous()) {
            ValueKey leader = (ValueKey) e.getInfo();
            if (!hierarchy.isGroupNode(leader)) continue;
            if (view.getNodeView(leader).isFixed()) continue;

            NodeList members = hierarchy.getChildren(leader);

            double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, minZ = Double.MAX_VALUE;
            double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
            for (ListCell f = members.firstCell(); f != null; f = f.next()) {
                NodeView nv = view.getNodeView((ValueKey) f.getInfo());
                double x = nv.getX(), y = nv.getY(), z = nv.getZ(), s = nv.getRadius();
                minX = Math.min(minX, x - s); maxX = Math.max(maxX, x + s);
                minY = Math.min(minY, y - s); maxY = Math.max(maxY, y + s);
                minZ = Math.min(minZ, z - s); maxZ = Math.max(maxZ, z + s);
            }

            NodeState state = view.getNodeState(leader);
            // With no members the box stays inverted, so every extent is negative and the target
            // is 50.
            double target = Math.max(50, Math.max(Math.max((maxX - minX) / 2, (maxY - minY) / 2), (maxZ - minZ) / 2));
            // Keeps 40% of the old radius and takes 60% of the target. For example, a radius of
            // 100 with a target of 50 becomes 40 + 30 = 70, so repeated runs approach the target
            // without jumping to it.
            state.setRadius(state.getRadius() * 0.4 + target * 0.60);
        }
    }
}
