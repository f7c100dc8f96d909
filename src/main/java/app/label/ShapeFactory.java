package app.label;

/**
 * Interface used to create instances of ShapeNode.
 */
public interface ShapeFactory {

   /**
    * Create a new shape node. 
    * 
    * @param view the view to create the shape node for.
    * @param centerX the x location of the shape node.
    * @param centerY the y location of the shape node.
    * @param options the options governing the shape.
    * @return the newly created shape node.
    */
   public ShapeNode create(ScrollView view, double centerX, double centerY, Options options);
}
