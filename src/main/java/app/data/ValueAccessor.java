package app.data;

/**
 * Reads values stored for keys.
 */
public interface ValueAccessor {
    Object get(Object key);

    boolean getBool(Object key);

    double getDouble(Object key);

    int getInt(Object key);
}
