package app.label;

import java.awt.RenderingHints;

/**
 * Rendering hint key that accepts <code>null</code> or values of a given type.
 */
class TypedHintKey extends RenderingHints.Key {
  /**
   * Used by the compatibility check that decides which values may be stored under this key.
   */
  private final Class valueType;
  private final String name;

  TypedHintKey(final int uid, final Class valueType, final String name) {
    super(uid);
    this.valueType = valueType;
    this.name = name;
  }

  public boolean isCompatibleValue(final Object val) {
    // Null is always accepted, so a hint can be cleared.
    return val == null || valueType.isInstance(val);
  }

  public String toString() {
    return name;
  }

}
