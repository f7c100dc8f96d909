package app.label;

import java.util.Set;

/**
 * A {@link diagram.util.Filter} that accepts all items
 * of a predefined {@link java.util.Set}.
 * <p>
 * Accepts iff the {@link java.util.Set} contains the model item.
 */
class SetFilter implements diagram.util.Filter {
  private final Set set;
  private final FilterFactory owner;

  /**
   * Creates a filter that accepts all model items
   * of the specified {@link java.util.Set}.
   *
   * @param set the accepted items.
   */
  SetFilter(FilterFactory owner, final Set set) {
    this.owner = owner;
    this.set = set;
  }

  public boolean accepts(final Object item) {
    // Items are matched with the set's equals and hashCode; the owner is kept but never used for
    // matching.
    return set.contains(item);
  }
}
