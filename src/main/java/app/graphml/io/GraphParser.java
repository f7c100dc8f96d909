package app.graphml.io;

import java.util.HashMap;
import java.util.Map;

/**
 * The ids a parser has read for one graph: edges, nodes and the parsers
 * of nested graphs, each keyed by Integer id.
 */
public class GraphParser {

  /** id -> edge (app.base.ValueBinding) */
  public Map bindings = new HashMap();
  /** id -> node (app.base.ValueKey) */
  public Map keys = new HashMap();
  /** group node id -> GraphParser of the nested graph */
  public Map nodeParsers = new HashMap();
}
