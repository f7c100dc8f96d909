package app.graphml.io;

/**
 * The "graphics" element of the node defaults.
 */
public class NodeGraphics {

  /** The default node size; Math.PI marks a size taken from the label. */
  public Double size;
}
