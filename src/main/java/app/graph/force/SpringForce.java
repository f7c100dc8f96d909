package app.graph.force;

/**
 *  Spring force pulling a node toward its parent.
 */
final class SpringForce implements ForceModel {

    private int mode;

    SpringForce() {
        mode = 1;
    }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }

    public Vector3 computeForce(NodeView node,
            LayoutRun ctx, ForceVector result) {
        NodeView parent = node.getParent();

        // Top-level nodes and children of fixed parents get no pull.
        if (parent == null || parent.isFixed()) return result;

        Vector3 p0 = node.getPosition();
        Vector3 p1 = parent.getPosition();
        double dx = p1.getX() - p0.getX();
        double dy = p1.getY() - p0.getY();
        double dz = p1.getZ() - p0.getZ();

        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Distance beyond half the parent's size. d = 30 and size 40 give p = 10.
        double p = d - parent.getSize()/2;
        if (p < 0.001) return result; // already within half the parent's size

        double e = parent.getSize()/2;
        if (e == 0) e = 0.001;

        switch (mode) {
            case 1:
              // The resulting magnitude is p/e. With p = 10 and e = 20 this is 0.5.
              e = p/(e*d);
              break;
            case 2:
              e = p*p/(e*e*d);
              break;
            default:
              e = ForceLaws.apply(p / e, mode) / d;
              break;
        }

        // if the parent's radius exceeds its size, the pull is increased; a
        // parent of size 0 already pulls with the half size of 0.001 above.
        if (parent.getRadius() > parent.getSize() && parent.getSize() > 0) {
            // A radius four times the size doubles the pull.
            e *= Math.sqrt(parent.getRadius()/parent.getSize());
        }

        result.add(dx * e, dy * e, dz * e);

        return result;
    }
}
