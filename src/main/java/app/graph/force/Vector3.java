package app.graph.force;

/**
 * A point or vector in three dimensions.
 */
class Vector3 {

    /**
     * Package-visible fields: ForceVector and NodeState change them directly.
     */
    double x, y, z;

    Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
