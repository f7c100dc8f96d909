package app.graph.force;

import app.base.BindingCursor;
import app.base.ValueBinding;
import app.base.ValueKey;

/**
 * Repulsive force between a node and its adjacent nodes.
 *
 * Configurable via {@link #setForceMode} (default distance law), {@link #setCollisionMode}
 * (law for nodes with different parents), {@link #setOverlapMode}
 * (law for nodes in separated grid cells), and
 * {@link #setStrength} (coefficient applied to the edge length of nodes with different parents).
 */
final class RepulsionForce implements ForceModel {

    /**
     * Mode values shared by all three laws: 0 disables the force, 1 gives 1/nu, 2 gives d/(nu*nu),
     * and any other value goes to ForceLaws.apply.
     */
    private int    forceMode;      // default force law
    private int    collisionMode;  // law for nodes with different parents
    private int    overlapMode;    // law for nodes in separated grid cells
    private double strength;

    /** scales the cell gap that is added to the edge length */
    private static final int GAP_SCALE = 100;

    private final LayoutEngine engine;

    RepulsionForce(LayoutEngine engine) {
        this.engine = engine;
        // By default, same-parent neighbours use the distance-proportional law and all other pairs
        // use the constant law.
        forceMode     = 2;
        collisionMode = 1;
        overlapMode   = 1;
        strength      = 1.0;
    }

    public int getForceMode() { return forceMode; }
    public void setForceMode(int mode) { forceMode = mode; }

    public int getCollisionMode() { return collisionMode; }
    public void setCollisionMode(int mode) { collisionMode = mode; }

    public int getOverlapMode() { return overlapMode; }
    public void setOverlapMode(int mode) { overlapMode = mode; }

    public double getStrength() { return strength; }
    public void setStrength(double s) { strength = s; }

    /**
     * Gap between the grid cells of two nodes.
     *
     * Returns the number of columns and rows that separate the two nodes'
     * cells (counting both boundary cells), combined as a Euclidean distance
     * when both are set.  Returns 0 when there is no grid, a node has no
     * cell, or the cells overlap on both axes.
     */
    private double gapDistance(NodeView node, NodeView other) {
        // Early exit: no grid is configured.
        if (GridSupport.getGrid(LayoutEngine.getCellIndex(engine)) == null) {
            return 0.0;
        }

        // Either node having no cell means no gap, so the default law applies.
        CellSpan r1 = LayoutEngine.getCellIndex(engine).getCell(node);
        CellSpan r2 = LayoutEngine.getCellIndex(engine).getCell(other);
        if (r1 != null && r2 != null) {
            int n, m;
            n = r1.getFirstColumn().getIndex();
            m = r2.getLastColumn().getIndex();
            int p = 0;
            // First checks whether r1 lies right of r2, then the reverse. For example, r1 starting
            // at column 5 and r2 ending at column 3 gives p = 3. Touching cells, where first
            // equals last, give 1.
            if (n >= m) {
                p = n - m + 1;
            } else {
                n = r2.getFirstColumn().getIndex();
                m = r1.getLastColumn().getIndex();
                if (n >= m) {
                    p = n - m + 1;
                }
            }

            n = r1.getFirstRow().getIndex();
            m = r2.getLastRow().getIndex();
            int q = 0;
            if (n >= m) {
                q = n - m + 1;
            } else {
                n = r2.getFirstRow().getIndex();
                m = r1.getLastRow().getIndex();
                if (n >= m) {
                    q = n - m + 1;
                }
            }

            // Combine: full overlap on both axes returns 0.
            if (q == 0) return p;
            if (p == 0) return q;
            // A gap of 3 columns and 4 rows combines to 5.
            return Math.sqrt(p * p + q * q);
        }

        return 0.0;
    }

    /**
     * Compute repulsive force on {@code node} from its adjacent nodes.
     */
    public Vector3 computeForce(NodeView node, LayoutRun ctx, ForceVector result) {
        int mode;
        double nu;

        ValueKey nodeKey = node.getNode();
        Vector3 p0 = node.getPosition();
        result.reset();

        for (BindingCursor it = nodeKey.bindings(); it.ok(); it.next()) {
            ValueBinding e = it.binding();
            ValueKey nb = e.opposite(nodeKey);
            // Self-loop bindings return the node itself and are skipped.
            if (nb == nodeKey) continue;

            ViewMap mapping = ctx.getViewMap();
            NodeView other = mapping.getNodeView(nb);

            // A group and its own members never repel each other here.
            if (LayoutEngine.isAncestor(node, other)) continue;
            if (LayoutEngine.isAncestor(other, node)) continue;

            // edge length sets the force normalisation baseline
            nu   = mapping.getEdgeView(e).getLength();
            mode = forceMode;

            // separated cells and different parents get additional treatment
            double gap = gapDistance(node, other);
            // A cell gap takes precedence over the parent test. A gap of 2 adds 200 to nu.
            if (gap > 0.0) {
                nu  += gap * GAP_SCALE;
                mode = overlapMode;
            } else if (node.getParent() != other.getParent()) {
                // Strength only rescales pairs with different parents whose cells overlap or are
                // absent.
                nu  *= strength;
                mode = collisionMode;
            }

            // mode 0 disables the force
            if (mode == 0) continue;

            Vector3 p1 = other.getPosition();
            double dx = p1.getX() - p0.getX();
            double dy = p1.getY() - p0.getY();
            double dz = p1.getZ() - p0.getZ();
            double d = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // Coincident nodes have no direction, and the default law divides by d.
            if (d < 0.001) continue; // colocated; skip
            // Avoids division by zero. A negative nu is not guarded.
            if (nu == 0) nu = 0.001;

            double f;
            switch (mode) {
                case 1:
                    f = 1.0 / nu;
                    break;
                case 2:
                    f = d / (nu * nu);
                    break;
                default:
                    f = ForceLaws.apply(d / nu, mode) / d;
                    break;
            }
            // dx points toward other, so subtracting pushes node away. Law 1 yields magnitude
            // d/nu, and law 2 yields d²/nu².
            result.subtract(dx * f, dy * f, dz * f);
        }

        return result;
    }
}
