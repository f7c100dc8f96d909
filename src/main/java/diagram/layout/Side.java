package diagram.layout;

/**
 * A side of a laid-out element.
 */
public interface Side {
}
