/*
 * Paints a small plus-shaped marker centred on a point, each arm reaching ARM_LENGTH pixels out,
 * and reports integer bounds that enclose both strokes.
 */
package app.label;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class CrossMarker implements Drawable {
   private static final int ARM_LENGTH = 3;
   final double centerX;
   final double centerY;
   
   CrossMarker(final double centerX, final double centerY) {
      this.centerX = centerX;
      this.centerY = centerY;
   }
   
   public void paint(final Graphics2D context) {
      // One Line2D is drawn as the horizontal stroke, then reset with setLine and drawn again as
      // the vertical stroke.
      final Line2D.Double line = new Line2D.Double(centerX - ARM_LENGTH, centerY,
            centerX + ARM_LENGTH, centerY);
      context.draw(line);
      
      line.setLine(centerX, centerY - ARM_LENGTH, centerX, centerY + ARM_LENGTH);
      context.draw(line);
   }
   
   public Rectangle getBounds() {
      // Floor on the minimum and ceil on the maximum widen fractional ends outward: centre (10.5,
      // 4.2) gives x 7..14 and y 1..8, so a 7 by 7 rectangle at (7, 1).
      final int minX = (int)Math.floor(centerX - ARM_LENGTH);
      final int maxX = (int)Math.ceil(centerX + ARM_LENGTH);
      final int minY = (int)Math.floor(centerY - ARM_LENGTH);
      final int maxY  = (int)Math.ceil(centerY + ARM_LENGTH);
      
      return new Rectangle(minX, minY, maxX - minX, maxY - minY);
   }
}
