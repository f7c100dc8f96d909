package app.label;

/**
 * The bend handler of the default route context.
 */
public class DefaultBendHandler implements BendHandler {
}
