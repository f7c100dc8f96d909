package app.graph.force;

/**
 * A vector that force models add their forces into.
 */
class ForceVector extends Vector3 {

    ForceVector() {
        // Starts at zero so that models can add into it directly.
        super(0, 0, 0);
    }

    public void add(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
    }

    public void subtract(double dx, double dy, double dz) {
        x -= dx;
        y -= dy;
        z -= dz;
    }

    /** Sets the vector to (0, 0, 0). */
    public void reset() {
        // computeForce adds into the vector, so reusing one needs a reset first.
        x = 0;
        y = 0;
        z = 0;
    }
}
