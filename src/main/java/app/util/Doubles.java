package app.util;

/**
 * Helpers for double values.
 */
public final class Doubles {
    private Doubles() {
    }

    /**
     * Orders like {@link Double#compare(double, double)}.
     */
    public static int compare(double d1, double d2) {
        // Unlike <, this orders NaN above every value and -0.0 below 0.0.
        return Double.compare(d1, d2);
    }
}
