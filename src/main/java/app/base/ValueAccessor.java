package app.base;

/**
 * Access to the values of a graph; a type only.
 */
public interface ValueAccessor {
}
