package app.label;

import java.awt.Rectangle;
import java.util.Map;
import java.util.WeakHashMap;

import app.layout.Cell;
import app.layout.Range;
import app.layout.Style;
import app.layout.Token;

/**
 * A composite lookup. Objects that the primary widget held when this
 * lookup was created are looked up in the fallback lookup first, falling
 * back to the primary widget if that throws a NullPointerException; all
 * other objects are looked up in the primary widget.
 */
final class CompositeLookup implements app.layout.Lookup {
   private final Map nodeKeys;
   private final Map edgeKeys;
   private final Widget primary;
   private final app.layout.Lookup fallback;
   
   /**
    * Create a composite lookup over a primary widget and a fallback lookup.
    *  
    * @param primary the primary widget.
    * @param fallback the fallback lookup.
    */
   CompositeLookup(final Widget primary, final app.layout.Lookup fallback) 
   {
      this.primary = primary;
      this.fallback = fallback;
      
      // Weak keys let nodes dropped from the primary graph be collected; only key presence is
      // used, so the values are null.
      nodeKeys = new WeakHashMap();
      
      for(app.graph.NodeCursor cursor = primary.nodeCursor(); cursor.hasNext(); 
            cursor.advance()) 
         {
            nodeKeys.put(cursor.current(), null);
         }
      
      edgeKeys = new WeakHashMap();
      
      for(app.graph.EdgeCursor cursor = primary.edgeCursor(); cursor.hasNext(); 
            cursor.advance()) 
         {
            edgeKeys.put(cursor.current(), null);
         }
   }
   
   /**
    * @see app.layout.Lookup#lookupStyle(Object)
    */
   public Style lookupStyle(final Object object) {
      if(nodeKeys.containsKey(object)) {
         // A NullPointerException from the fallback means it has no data for this object, so the
         // primary widget answers instead.
         try{
            return fallback.lookupStyle(object);
         }catch(final NullPointerException npe){}
      }
      
      return primary.lookupStyle(object);
   }
   
   public Cell lookupCell(final Object object) {
      if(edgeKeys.containsKey(object)) {
         try {
            return fallback.lookupCell(object);
         } catch(NullPointerException e) {}
      }
      
      return primary.lookupCell(object);
   }
   
   /**
    * @see app.layout.Lookup#lookupTokens(Object)
    */
   public Token[] lookupTokens(final Object object) {
      if(nodeKeys.containsKey(object)) {
         try {
            return fallback.lookupTokens(object);
         }catch(final NullPointerException npe) {};
      }
      
      return primary.lookupTokens(object);
   }
   
   public Range[] lookupRanges(final Object edge) {
      if(edgeKeys.containsKey(edge)) {
         try{
            return fallback.lookupRanges(edge);
         }catch(NullPointerException e) {};
      }
      
      return primary.lookupRanges(edge);
   }
   
   /**
    * @see app.layout.Lookup#computeBounds()
    */
   public Rectangle computeBounds() {
      // Starts from the fallback's bounds and adds only elements the primary gained after
      // construction, so elements known to both are not counted twice.
      final Rectangle bounds = fallback.computeBounds();
      
      /*
       * Go through the primary cursors and add all objects not in the 
       * key maps.
       */
      for(app.graph.NodeCursor cursor = primary.nodeCursor(); cursor.hasNext(); cursor.advance()) {
         try {
            if(!nodeKeys.containsKey(cursor.current())) {
               primary.nodeElement(cursor.current()).extendBounds(bounds);
            }
         } catch(NullPointerException e) {
            throw e;
         }
      }
      
      for(app.graph.EdgeCursor cursor = primary.edgeCursor(); cursor.hasNext(); cursor.advance()) {
         try {
            if(!edgeKeys.containsKey(cursor.current())) {
               primary.edgeElement(cursor.current()).extendBounds(bounds);
            }
         } catch(NullPointerException e) {
            throw e;
         }
      }
      
      return bounds;
   }
}
