package diagram.util;

/**
 * Comparison helpers.
 */
public final class Comparisons {
    private Comparisons() {
    }

    /**
     * @return a negative number, zero or a positive number as i1 is less than,
     *         equal to or greater than i2
     */
    public static int compare(int i1, int i2) {
        // Compares rather than subtracts, so values of opposite sign cannot overflow.
        return i1 < i2 ? -1 : (i1 == i2 ? 0 : 1);
    }
}
