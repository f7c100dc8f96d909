/*
 * Builds a group hierarchy for the view's graph, flags the node states of group nodes, links each
 * node state to its parent's view, and then sizes every movable group node from the current
 * positions and radii of its children. The hierarchy and the group list are stored on the shared
 * GroupSizing, where ClusterAttraction and OverlapRepulsionStep read them later. Both are cleared
 * first, so a graph without groups leaves them null.
 */
package app.graph.force;

import app.base.ListCell;
import app.base.NodeCursor;
import app.base.NodeList;
import app.base.ValueKey;
import app.graph.LayoutGraph;
import app.graph.grouping.GroupHierarchy;

/**
 * Layout step that builds the group hierarchy, marks group nodes and links
 * each node state to its parent's view, then sizes every group node from
 * its children.
 */
final class ClusterPositionStep implements LayoutStep {

    private final GroupSizing outer;

    ClusterPositionStep(GroupSizing outer) {
        this.outer = outer;
    }

    public void execute(LayoutRun ctx, ForceGraph view) {
        // Reset
        GroupSizing.setHierarchy(outer, null);
        GroupSizing.setGroupNodes(outer, null);

        LayoutGraph model = view.getGraph();

        // Nothing to do without groups
        if (!GroupHierarchy.hasGroups(model)) return;

        GroupSizing.setHierarchy(outer, new GroupHierarchy(model));

        for (NodeCursor i = model.nodes(); i.ok(); i.next()) {
            ValueKey n = i.node();
            NodeState nv = view.getNodeState(n);

            if (GroupSizing.getHierarchy(outer).isGroupNode(n)) {
                nv.setGroupNode(true);
            }

            // Nodes directly under the root get no parent view, so SpringForce finds a null parent
            // for them and adds no pull.
            if (GroupSizing.getHierarchy(outer).getParentNode(n) !=
                    GroupSizing.getHierarchy(outer).getRoot()) {
                nv.setParent(view.getNodeView(
                        GroupSizing.getHierarchy(outer).getParentNode(n)));
            }
        }

        GroupSizing.setGroupNodes(outer, GroupSizing.getHierarchy(outer).collectGroups(
          GroupSizing.getHierarchy(outer).getRoot()));

        // Mean of edge length and node size, a measure of the layout's scale.
        double base = ctx.getEdgeLength() * 0.5
            + ctx.getNodeSize() * 0.5;

        // Walks the collected group list from its last cell back to its first.
        for (ListCell e1 = GroupSizing.getGroupNodes(outer).lastCell(); e1 != null;
                e1 = e1.previous()) {
            ValueKey leader = (ValueKey) e1.getInfo();

            // Fixed group nodes keep the radius they already have.
            if (!GroupSizing.getHierarchy(outer).isGroupNode(leader) || view.getNodeView(leader).isFixed()) continue;

            double area = 0;
            NodeList children = GroupSizing.getHierarchy(outer).getChildren(leader);

            double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
            double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
            double minZ = Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;

            for (ListCell w = children.firstCell(); w != null; w = w.next()) {
                NodeView child = view.getNodeView((ValueKey) w.getInfo());
                double r = child.getRadius();
                // Each child adds 3·r² to the area estimate.
                area += r * r * 3.0;
                double x = child.getX();
                double y = child.getY();
                double z = child.getZ();
                double s = child.getRadius();
                minX = Math.min(minX, x - s); maxX = Math.max(maxX, x + s);
                minY = Math.min(minY, y - s); maxY = Math.max(maxY, y + s);
                minZ = Math.min(minZ, z - s); maxZ = Math.max(maxZ, z + s);
            }

            // The +1 keeps the division defined when there are no children. Example: two children
            // of radius 10 and base 20 give area 600, spread = √200 + 18 ≈ 32.14, span ≈
            // 32.14·√2·0.5 + 20 ≈ 42.73, and a cluster radius of about 38.46.
            double spread = Math.sqrt(area / (children.size() + 1)) + base * 0.9;
            double span = Math.sqrt(spread * spread * children.size()) * 0.5 + base;

            NodeState state = view.getNodeState(leader);
            state.setClusterRadius(span * 0.9);
            // The radius is half the largest side of the children's box, and at least 50. With no
            // children the box stays inverted, so every extent is negative and 50 applies.
            state.setRadius(Math.max(50, Math.max(Math.max((maxX - minX) / 2, (maxY - minY) / 2), (maxZ - minZ) / 2)));
        }

    }

}
