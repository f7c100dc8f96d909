/*
 * Abstract constraint on one value of a node state, which subclasses pick through getValue and
 * setValue. Its bounds start fully open and are tightened as subclasses take in nodes through
 * addForward and addBackward. Those nodes are kept in the forward and back collections.
 */
package app.graph.force;

import app.base.GraphValueNode;

/**
 * Constraint on a value of a node state, bounded by the nodes added on
 * either side of it.
 */
abstract class EdgeConstraint {

    protected final NodeState  owner;
    protected final GraphValueNode forwardNodes, backNodes;
    protected int      index;
    protected double lowerBound, upperBound;

  EdgeConstraint(NodeState owner, int index) {
      this.owner       = owner;
      this.index       = index;
      this.lowerBound = -Double.MAX_VALUE;
      this.forwardNodes    = new GraphValueNode();
      this.upperBound  = Double.MAX_VALUE;
      this.backNodes  = new GraphValueNode();
  }

  public int getIndex() {
      return index;
  }

  /**
   * Both bounds are inclusive. Right after construction every value is in range.
   */
  public boolean isInRange() {
      double v = getValue();
      return v >= lowerBound && v <= upperBound;
  }

  public NodeState getOwner() {
      return owner;
  }

  /**
   * Get the value clamped to the bounds.
   */
  public double clampedValue() {
      // Only returns the clamped value. The owner keeps its current value until setValue is called
      // with this result.
      double v = getValue();
      if (v < lowerBound)
        return lowerBound;
      else if (v > upperBound)
        return upperBound;
      else
        return v;
  }

  public abstract double getValue();
  public abstract void setValue(double value);
  public abstract double getLowerBound();
  public abstract double getUpperBound();
  public GraphValueNode getForwardNodes() {
      return forwardNodes;
  }
  public GraphValueNode getBackNodes() {
      return backNodes;
  }
  public abstract void addForward(NodeView nv);
  public abstract void addBackward(NodeView nv);

}
