package app.label;

import java.util.Map;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

/**
 * A factory that delegates node look up and edge conversion to a builder's
 * {@link GraphBuilder#resolveNode(Graph, Node)} and
 * {@link GraphBuilder#convertEdge(Graph, Node, Node, Edge)} and otherwise delegates
 * all operations to an inner factory. 
 */
class DelegatingFactory implements app.util.Factory {

   private final app.util.Factory innerFactory;
   private final GraphBuilder builder;
   
   /**
    * Create a new delegating factory for a builder and an inner factory. 
    * 
    * @param builder the builder that overrides look up and conversion operations.
    * @param innerFactory the inner factory to use by default.
    */
   DelegatingFactory(GraphBuilder builder, app.util.Factory innerFactory) {
      this.builder = builder;
      this.innerFactory = innerFactory;
   }
   
   /**
    * @see app.util.Factory#lookupNode(Graph, Node)
    */
   public Node lookupNode(Graph context, Node node) {
      return builder.resolveNode(context, node); 
   }

   /**
    * @see app.util.Factory#convertEdge(Graph, Node, Node, Edge)
    */
   public Edge convertEdge(Graph context, Node source, Node target, Edge original) {
      return builder.convertEdge(context, source, target, original); 
   }
   
   
   /**
    * @see app.util.Factory#createContext()
    */
   public Graph createContext() {
      return innerFactory.createContext();
   }
   
   /**
    * @see app.util.Factory#copyState(Graph, Graph)
    */
   public void copyState(Graph original, Graph copy) {
      innerFactory.copyState(original, copy);
   }
   
   /**
    * @see app.util.Factory#copyStateWithMaps(Graph, Graph, java.util.Map, java.util.Map)
    */
   public void copyStateWithMaps(Graph original, Graph copy, Map nodeMap, Map edgeMap) {
      innerFactory.copyStateWithMaps(original, copy, nodeMap, edgeMap);
   }

}
