package diagram.util;

/**
 * Decides which items are accepted.
 */
public interface Filter {
    /**
     * Returns true for items to keep.
     */
    boolean accepts(Object item);
}
