package app.graphml.io;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the attributes of one element of a graph file. Scalar values are
 * kept as text; a nested element is kept as a child AttributeHolder under
 * its name.
 */
public class AttributeHolder {

  /**
   * Holds text values and child AttributeHolders keyed by name. A later put under the same name
   * replaces the earlier value.
   */
  protected Map attributes = new HashMap();

  public AttributeHolder() {
  }

  /**
   * Returns the value as text, or "" when the attribute is missing.
   */
  public String getAttribute(String name) {
    Object value = attributes.get(name);
    return value == null ? "" : value.toString();
  }

  /**
   * Returns the value as text, or null when the attribute is missing.
   */
  public String getStringAttribute(String name) {
    Object value = attributes.get(name);
    return value == null ? null : value.toString();
  }

  public int getIntAttribute(String name) {
    return getIntAttribute(name, 0);
  }

  /**
   * Returns the value as int, or <code>def</code> when it is missing.
   * A value written as a double ("12.0") is truncated.
   */
  public int getIntAttribute(String name, int def) {
    String value = getStringAttribute(name);
    if (value == null) {
      return def;
    }
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      // A value like "12.0" fails the int parse and is truncated toward zero: "12.7" gives 12 and
      // "-3.9" gives -3. Text that is not a number throws from parseDouble.
      return (int) Double.parseDouble(value);
    }
  }

  public double getDoubleAttribute(String name) {
    return getDoubleAttribute(name, 0);
  }

  public double getDoubleAttribute(String name, double def) {
    String value = getStringAttribute(name);
    // Only a missing attribute gives def. Text that is not a number throws NumberFormatException.
    return value == null ? def : Double.parseDouble(value);
  }

  /**
   * "1" and "true" (any case) are true; anything else, or a missing
   * attribute, is false.
   */
  public boolean getBooleanAttribute(String name) {
    String value = getStringAttribute(name);
    // The constant comes first, so a missing (null) value is simply false.
    return "1".equals(value) || "true".equalsIgnoreCase(value);
  }

  public void setAttribute(String name, Object value) {
    attributes.put(name, value);
  }

  /**
   * Starts a nested element.
   */
  public void openElement(String name) {
    openElement(name, new AttributeHolder());
  }

  /**
   * Starts a nested element whose attributes go to <code>child</code>.
   */
  public void openElement(String name, AttributeHolder child) {
    // If an element with the same name is opened twice, only the last child is kept.
    attributes.put(name, child);
  }

  /**
   * Receives a finished nested element.
   */
  public void readEntry(AttributeHolder child) {
  }

  /**
   * Hook called when all nodes are read.
   */
  public void applyNodeSizes() {
  }
}
