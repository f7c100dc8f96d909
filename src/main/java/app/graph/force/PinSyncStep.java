package app.graph.force;

import app.base.NodeCursor;
import app.base.ValueKey;
import app.graph.LayoutGraph;
import app.graph.grouping.GroupHierarchy;

/**
 * Layout step that marks group nodes with children in their node states and
 * links each node state to the view of its parent group.
 */
class PinSyncStep implements LayoutStep {

    public void execute(LayoutRun ctx, ForceGraph view) {
        LayoutGraph model = view.getGraph();
        // A flat model has no groups or parents to record.
        if (GroupHierarchy.isFlat(model)) return;

        GroupHierarchy hierarchy = new GroupHierarchy(model);
        try {
            for (NodeCursor it = model.nodes(); it.ok(); it.next()) {
                ValueKey n = it.node();
                NodeState nv = view.getNodeState(n);
                // Only groups with at least one child are marked, unlike ClusterPositionStep.
                if (hierarchy.isGroupNode(n)
                        && hierarchy.getChildren(n).size() > 0) {
                    nv.setGroupNode(true);
                }
                // Top-level nodes keep a null parent, so SpringForce applies no pull to them.
                if (hierarchy.getParentNode(n) != hierarchy.getRoot()) {
                    nv.setParent(view.getNodeView(hierarchy.getParentNode(n)));
                }
            }
        } finally {
            // Released in finally so the hierarchy is disposed even if a lookup throws.
            hierarchy.dispose();
        }
    }
}
