package app.graph.force;

import app.base.ListCell;
import app.base.NodeList;
import app.base.ValueKey;
import app.graph.grouping.GroupHierarchy;

/**
 * Force on a group node from each of its children, normalised by the
 * group node's radius.  Reads the hierarchy from {@link GroupSizing}.
 */
final class ClusterAttraction implements ForceModel {

    private final GroupSizing outer;

    ClusterAttraction(GroupSizing outer) {
        this.outer = outer;
    }

    public Vector3 computeForce(NodeView node, LayoutRun ctx, ForceVector result) {
        GroupHierarchy hierarchy = outer.hierarchy;

        ValueKey n = node.getNode();

        // If no hierarchy or node isn't a group node, no clustering force
        if (hierarchy == null || !hierarchy.isGroupNode(n)) {
            // Non-group nodes receive no force here.
            return result;
        }

        Vector3 p = node.getPosition();

        ViewMap mapping = ctx.getViewMap();

        // the node's radius normalises the force
        double t = node.getRadius();

        NodeList children = hierarchy.getChildren(n);

        // With no children, result is returned unchanged.
        for (ListCell cell = children.firstCell(); cell != null; cell = cell.next()) {
            Vector3 child = mapping.getNodeView((ValueKey) cell.getInfo()).getPosition();
            double dx =
              child.getX()-p.getX(),
              dy=
                child.getY()-p.getY(),
              dz=
                child.getZ()-p.getZ();

            double dist = Math.sqrt(dx*dx +
              dy*dy + dz*dz);

            if (dist < 0.001) continue; // colocated; skip

            // The mode is fixed at 1, so only the constant law runs and the other cases are not
            // reached.
            int mode = 1;
            // Once t is replaced, the replacement holds for the remaining children.
            if (t == 0) t = 0.001;

            double e;
            switch (mode) {
                case 1:
                  e = 1.0/t;
                  break;
                case 2:
                  e = dist / (t * t);
                  break;
                default:
                  e = ForceLaws.apply(dist / t, mode) / dist;
                  break;
            }

            // dx points toward the child, so subtracting moves the group node away from it, with
            // magnitude dist/t per child.
            result.subtract(dx * e, dy * e, dz * e);
        }


        return result;
    }

}
