/*
 * Connects an already parsed representative edge to its source and target nodes.
 * applyRepresentativeEdge looks the edge up in the parser's bindings by its numeric id, and
 * resolves both end paths through resolveEdgeEnd, which walks nested node parsers. The connected
 * edge is then kept for getRepresentativeEdge.
 */
package app.graphml.io;

import java.util.Map;

import app.label.Graph;
import app.label.routing.EdgeRouter;
import app.base.ValueBinding;
import app.base.ValueKey;
import app.util.ErrorReporter;

public class EdgeReferenceHandler extends AttributeHolder
{
  private Graph graph;
  private Map elementMap;
  private ValueBinding representativeEdge;
  private GraphParser parser;
  
  public EdgeReferenceHandler(Graph graph, Map elementMap, GraphParser parser)
  {
    this.graph = graph;
    this.elementMap = elementMap;
    this.parser = parser;
  }
  
  public void applyRepresentativeEdge()
  {
    try {
      String targetPath = (String) attributes.get("targetPath");
      String sourcePath = (String) attributes.get("sourcePath");
      // With no representative attribute the id -1 is looked up, which ends in the not-found
      // report unless some binding uses that key.
      int representativeId = getIntAttribute("representative", -1);
      if (targetPath == null || sourcePath == null) {
        System.out.println("Could not find source or target for " + sourcePath + " and " + targetPath);
      } else {
        EdgeRouter router = EdgeRouter.forGraph(graph);
        // With no router for the graph, nothing is connected and representativeEdge stays unset.
        if (router != null) {
          ValueKey sourceNode = resolveEdgeEnd(sourcePath, parser);
          ValueKey targetNode = resolveEdgeEnd(targetPath, parser);
          ValueBinding edge = (ValueBinding) parser.bindings.get(new Integer(representativeId));
          if (edge == null) {
            ErrorReporter.log(this, 2, "Did not find representative edge " + representativeId);
            System.out.println("Did not find representative edge " + representativeId);
            return;
          }
          router.connect(edge, sourceNode, targetNode);
          representativeEdge = edge;
        }
      }
    } catch (NumberFormatException e) {
      ErrorReporter.logException(e);
    }
  }
  
  /**
   * A path is a chain of colon-separated integer keys: each part but the last selects a nested
   * parser in nodeParsers, and the last selects a node in that parser's keys. For "3:7:2", parser
   * 3 resolves "7:2", its nested parser 7 resolves "2". A non-numeric part throws
   * NumberFormatException, which applyRepresentativeEdge catches and logs.
   */
  protected ValueKey resolveEdgeEnd(String path, GraphParser parser)
  {
    int pos = path.indexOf(':');
    if (pos < 0) {
      Integer key = new Integer(path);
      return (ValueKey) parser.keys.get(key);
    } else{
    	String groupNodeKey = path.substring(0,pos);
    	String remainingPath = path.substring(pos+1);
    	Integer gkey = new Integer(groupNodeKey);
    	GraphParser groupParser = (GraphParser)parser.nodeParsers.get(gkey);
    	if(groupParser != null) {
    		return resolveEdgeEnd(remainingPath, groupParser);
    	}else{
    		ErrorReporter.log(this, 2, "Did not find parser for node " + gkey +" in "+parser);
    		return null;
    	}
    }
  }
  
  public Object getRepresentativeEdge()
  {
    return representativeEdge;
  }
  
}
