/*
 * Orders NodeView objects by id, passing both ids to diagram.util.Comparisons.compare.
 */
package app.label;

import java.util.Comparator;

/**
 * Comparator used to compare nodes by their id's.
 */
class NodeIdComparator implements Comparator {
  private final NodeSorter owner;

  NodeIdComparator(NodeSorter owner) {
    this.owner = owner;
  }

  /**
   * Both arguments must be NodeView instances, or the casts throw ClassCastException.
   */
  public int compare(Object o1, Object o2) {
    NodeView n1 = (NodeView) o1;
    NodeView n2 = (NodeView) o2;
    return diagram.util.Comparisons.compare(n1.getId(), n2.getId());
  }
}
