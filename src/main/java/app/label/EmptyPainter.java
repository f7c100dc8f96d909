package app.label;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * An empty painter that paints nothing.
 */
class EmptyPainter implements Drawable {

   public void paint(final Graphics2D context) {
   }

   public Rectangle getBounds() {
      // Negative width and height mark the bounds as empty, so nothing is repainted for this
      // painter.
      return new Rectangle(0, 0, -1, -1);
   }

}
