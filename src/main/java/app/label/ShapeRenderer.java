package app.label;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Interface for rendering elements with an icon. 
 */
public interface ShapeRenderer {
   
   /**
    * Render an element with an icon.
    * 
    * @param figure the element to render.
    * @param pathStyle the style to render the element with.
    * @param icon the icon to use for rendering.
    * @param context the graphics context to render in.
    */
   void render(Figure figure, PathStyle pathStyle, GeneralPath icon, Graphics2D context);
   
}
