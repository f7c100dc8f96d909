package app.graph.force;

import app.graph.grid.Row;

/**
 * Range constraint on a node state's value, bounded by the insets of two rows.
 */
final class RangeConstraint extends EdgeConstraint {

    private final Row upperAnchor,
      lowerAnchor;

    RangeConstraint(NodeState owner, int index,
            Row lowerAnchor, Row upperAnchor) {
        super(owner, index);
        this.lowerAnchor  = lowerAnchor;
        this.upperAnchor  = upperAnchor;
    }

    public double getValue() {
        // Only the y coordinate is constrained.
        return owner.getY();
    }
    public void setValue(double value) {
        owner.setY(value);
    }

    public double getLowerBound() {
        // A missing anchor counts as a zero inset.
        return lowerAnchor == null ? 0 : lowerAnchor.getBottomInset();
    }
    public double getUpperBound() {
        return upperAnchor == null ? 0 : upperAnchor.getTopInset();
    }

    /**
     * Raises the lower bound to the node's maximum y plus the lower anchor's
     * bottom inset, if the node is active.
     */
    public void addForward(NodeView nv) {
        if (LayoutEngine.isActive(nv)) {
            // Only raises the bound. Lower bound 10, maxY 40 and inset 5 give 45. Inactive nodes
            // are still recorded but leave the bound unchanged.
            lowerBound = Math.max(lowerBound,
                    nv.getMaxY() + getLowerBound());
        }
        forwardNodes.add(nv);
    }

    /**
     * Lowers the upper bound to the node's minimum y minus the upper anchor's
     * top inset, if the node is active.
     */
    public void addBackward(NodeView nv) {
        if (LayoutEngine.isActive(nv)) {
            // Only lowers the bound. Inactive nodes are recorded without affecting it.
            upperBound = Math.min(upperBound,
                    nv.getMinY() - getUpperBound());
        }
        backNodes.add(nv);
    }
}
