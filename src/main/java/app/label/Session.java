package app.label;

/**
 * The session that attachable renderers are attached to.
 */
public class Session {
}
