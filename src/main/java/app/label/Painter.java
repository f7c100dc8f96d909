/*
 * Base renderer that places a label's content through its oriented bounds and paints its
 * background box and selection border. paintRotated turns the bounds' anchor and up vector into a
 * transform and calls back model.paintContent. paintBox fills, outlines and borders the box
 * through overridable hooks that choose paint, color and stroke. The enabled flag makes
 * upside-down labels paint upright and, through rotateBounds, mirrors their bounds to match.
 */
package app.label;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import app.geom.Bounds;

public abstract class Painter implements LabelRenderer {

   /**
    * Strokes 1 and 3 wide, shared by paintBorder and getStroke.
    */
   final BasicStroke thinStroke = create(1);
   final BasicStroke thickStroke = create(3);
   boolean enabled;


   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * An up vector of (0, 1) makes the general transform a 180° rotation moved to (anchorX, anchorY
    * + height), so the content fills the box upside down. When enabled, the other transform is the
    * identity moved to (anchorX - width, anchorY), which draws the same box upright.
    */
   public void paintRotated(LabelModel model, Graphics2D g) {
      boolean debug = Canvas.debugMode;
      if(!model.visible) {
         return;
      }

      Bounds textBounds = model.getOrientedBounds();
      // an up vector of (0, -1) means the label is not rotated
      if(textBounds.getUpY() == -1.0D) {
         double height = textBounds.getHeight();
         model.paintContent(g, textBounds.getAnchorX(), textBounds.getAnchorY() - height, textBounds.getWidth(), height);
         if(!debug) {
            return;
         }
      }

      // A copy of the graphics carries the transform and is then disposed, leaving g as it was.
      Graphics2D gg = (Graphics2D)g.create();
      double ww = textBounds.getWidth();
      double hh = textBounds.getHeight();
      double rs = textBounds.getUpX();
      double rc = textBounds.getUpY();
      if(this.isEnabled() && rc > 0.0D) {
         gg.transform(new AffineTransform(rc, -rs, rs, rc, textBounds.getAnchorX() - rc * ww, textBounds.getAnchorY() + rs * ww));
         if(!debug) {
            model.paintContent(gg, 0.0D, 0.0D, ww, hh);
            gg.dispose();
            return;
         }
      }

      gg.transform(new AffineTransform(-rc, rs, -rs, -rc, textBounds.getAnchorX() + rs * hh, textBounds.getAnchorY() + rc * hh));
      model.paintContent(gg, 0.0D, 0.0D, ww, hh);
      gg.dispose();
   }

   /**
    * Paint, color and stroke are saved and restored around the fill, the outline and the border,
    * because the hooks change them.
    */
   public void paintBox(LabelModel model, Graphics2D g, double x, double y, double width, double height) {
      Color oldColor = g.getColor();
      Paint oldPaint = g.getPaint();
      Stroke oldStroke = g.getStroke();
      if(this.prepareFill(model, g)) {
         Rectangle2D.Double rect = ViewCache.get().rect;
         rect.setFrame(x, y, width, height);
         g.fill(rect);
      }

      if(this.prepareDraw(model, g)) {
         Rectangle2D.Double rect = ViewCache.get().rect;
         rect.setFrame(x, y, width, height);
         g.draw(rect);
      }

      this.paintBorder(model, g, x, y, width, height);
      g.setStroke(oldStroke);
      g.setPaint(oldPaint);
      g.setColor(oldColor);
   }

   /**
    * A selected box gets a frame 2 pixels outside it, so (10,10,50,20) becomes (8,8,54,24). The
    * frame is a thick black stroke under a thin white one, leaving a white line edged in black.
    */
   protected void paintBorder(LabelModel model, Graphics2D g, double x, double y, double width, double height) {
      if(isSelected(model, g)) {
         Rectangle2D.Double rect = ViewCache.get().rect;
         rect.setFrame(x - 2.0D, y - 2.0D, width + 4.0D, height + 4.0D);
         g.setColor(Color.BLACK);
         g.setStroke(this.thickStroke);
         g.draw(rect);
         g.setStroke(this.thinStroke);
         g.setColor(Color.WHITE);
         g.draw(rect);
      }

   }

   /**
    * Returns false when getFillPaint gives null, and then nothing is filled; otherwise the paint
    * is already set on g.
    */
   protected boolean prepareFill(LabelModel model, Graphics2D g) {
      Paint fill = this.getFillPaint(model, isSelected(model, g));
      if(fill != null) {
         g.setPaint(fill);
         return true;
      } else {
         return false;
      }
   }

   protected Paint getFillPaint(LabelModel model, boolean selected) {
      return this.getFillColor(model, selected);
   }

   protected Color getFillColor(LabelModel model, boolean selected) {
      return model.backgroundColor;
   }

   protected boolean prepareDraw(LabelModel model, Graphics2D g) {
      boolean selected = isSelected(model, g);
      Paint draw = this.getDrawPaint(model, selected);
      if(draw != null) {
         g.setStroke(this.getStroke(model, selected));
         g.setPaint(draw);
         return true;
      } else {
         return false;
      }
   }

   protected Stroke getStroke(LabelModel model, boolean selected) {
      return this.thinStroke;
   }

   protected Paint getDrawPaint(LabelModel model, boolean selected) {
      return this.getDrawColor(model, selected);
   }

   protected Color getDrawColor(LabelModel model, boolean selected) {
      return model.lineColor;
   }

   /**
    * When the label's up vector points down (upY > 0), the bounds are mirrored within the label
    * box. The anchor (x, y) becomes (width - x, -height - y) and the up vector is negated;
    * otherwise the bounds are returned unchanged.
    */
   Bounds rotateBounds(LabelModel model, Bounds bounds) {
      Bounds textBounds = model.getOrientedBounds();
      return textBounds.getUpY() > 0.0D?new Bounds(textBounds.getWidth() - bounds.getAnchorX(), -textBounds.getHeight() - bounds.getAnchorY(), bounds.getWidth(), bounds.getHeight(), -bounds.getUpX(), -bounds.getUpY()):bounds;
   }

   private static BasicStroke create(int thickness) {
      // Square caps and mitred joins with a miter limit of 1.6.
      return new BasicStroke((float)thickness, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 1.6F);
   }

   private static boolean isSelected(LabelModel model, Graphics2D g) {
      return LabelModel.isSelected(model, g);
   }

   /**
    * Wrapped painters start enabled, so they get upright painting and mirrored bounds.
    */
   public static LabelRenderer wrap(ContentPainter painter) {
      Painter p = new PainterWrapper(painter);
      p.setEnabled(true);
      return p;
   }
}
