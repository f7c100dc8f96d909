package app.graphml.io;

/**
 * Names of the label auto-size policies, the inverse of
 * {@link LabelHandler#parseAutoSizePolicy(String)}.
 */
public final class AutoSizePolicy {

  private AutoSizePolicy() {
  }

  public static String nameOf(int policy) {
    switch (policy) {
    case 1: return "node_width";
    case 2: return "node_height";
    case 3: return "node_size";
    case 4: return "none";
    // Policy 0 and any unknown value both map to "content".
    default: return "content";
    }
  }
}
