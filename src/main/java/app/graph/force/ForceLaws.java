package app.graph.force;

/**
 * Force laws by number: law k gives the magnitude x^k for a normalised distance x.
 */
class ForceLaws {

    private ForceLaws() {
    }

    static double apply(double x, int mode) {
        // Mode 2 gives x squared; mode 0 gives 1 for every x, 0 included.
        return Math.pow(x, mode);
    }
}
