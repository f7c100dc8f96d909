package app.label;

import diagram.geom.Coordinate;

/**
 * An area given by its minimum and maximum corner.
 */
public interface RangeConstraint {
    /**
     * Nothing here keeps the minimum below the maximum.
     */
    Coordinate getMin();

    void setMin(Coordinate min);

    Coordinate getMax();

    void setMax(Coordinate max);
}
