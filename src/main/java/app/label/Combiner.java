package app.label;

/**
 * An interface used to combine scopes.
 */
public interface Combiner {
   /**
    * Combine two scopes with the help of a further object.
    * 
    * @param parent the parent scope.
    * @param selectionScope the object used while combining.
    * @param scope the scope to be combined.
    * 
    * @return the combined result.
    */
   public Object combine(Scope parent, Object selectionScope, Scope scope);
}
