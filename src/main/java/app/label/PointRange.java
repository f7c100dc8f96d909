/*
 * Keeps a minimum and a maximum corner as mutable Coordinate references, with a getter and a
 * setter for each.
 */
package app.label;

/**
 * Simple {@link RangeConstraint} implementation that describes an area
 * by its minimum and maximum corner.
 */
public class PointRange implements RangeConstraint {
  private diagram.geom.Coordinate min;
  private diagram.geom.Coordinate max;

  public PointRange() {
    // The default range runs from (0, 0) to Double.MAX_VALUE on both axes.
    this(0, 0, Double.MAX_VALUE, Double.MAX_VALUE);
  }

  public PointRange(final double minX, final double minY, final double maxX, final double maxY) {
    this(new diagram.geom.Coordinate(minX, minY), new diagram.geom.Coordinate(maxX, maxY));
  }

  /**
   * Both corners are stored as given, without checking that min lies below max.
   */
  public PointRange(final diagram.geom.Coordinate min, final diagram.geom.Coordinate max) {
    this.min = min;
    this.max = max;
  }

  public void setMin(final diagram.geom.Coordinate min) {
    this.min = min;
  }

  public diagram.geom.Coordinate getMin() {
    return min;
  }

  public void setMax(final diagram.geom.Coordinate max) {
    this.max = max;
  }

  public diagram.geom.Coordinate getMax() {
    return max;
  }
}
