package app.layout;

/**
 * Layout data handed out by a {@link Lookup}.
 */
public interface Range {
}
