package diagram.labeling;

/**
 * How a label is placed.
 */
public interface LabelPlacement {
}
