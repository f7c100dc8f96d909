package app.data;

/**
 * Reads values stored for edge keys.
 */
public interface ValueSource extends ValueAccessor {
}
