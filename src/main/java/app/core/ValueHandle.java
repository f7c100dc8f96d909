package app.core;

/**
 * Handle on the value an animation changes; held for the subclasses of an animation.
 */
public interface ValueHandle {
}
