package app.data;

/**
 * Reads values stored for node keys.
 */
public interface LookupAccessor extends ValueAccessor {
}
