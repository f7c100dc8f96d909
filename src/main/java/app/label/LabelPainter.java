/*
 * Lays out, measures and paints a label made of an optional icon and plain or HTML text.
 * layoutText splits the text into TextLine objects, stores them in model.layout and sets the model
 * size. paintLabel, measureText and measureContent then read the layout that layoutText last
 * stored. computeIconStartOffset and computeIconEndOffset place the icon and the text inside the
 * insets, and the bounds methods turn those results into Bounds whose y is measured from the
 * label's bottom edge. Scratch arrays, the underline and the HTML JLabel all come from
 * ViewCache.get() and are overwritten by each use.
 */
package app.label;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicHTML;

import app.geom.Bounds;
import app.geom.Rect;

class LabelPainter extends Painter implements BoundsProvider, LabelLayouter {

   /**
    * Holds no per-label state; each method reads everything from the LabelModel it is given.
    */
   static final LabelPainter INSTANCE = new LabelPainter();

   /**
    * Grows bounds so it also covers the model's box. A negative width or height marks bounds as
    * empty, and it is then simply replaced by the box. Otherwise the union is built from the outer
    * corners: bounds (0,0,10,10) and box (5,5,10,10) give (0,0,15,15).
    */
   public void includeBounds(LabelModel model, Rectangle2D bounds) {
      Rect layoutBounds = model.getBox();
      if (bounds.getWidth() < 0.0D || bounds.getHeight() < 0.0D) {
         bounds.setRect(layoutBounds.x, layoutBounds.y, layoutBounds.width, layoutBounds.height);
         if (!Canvas.debugMode) {
            return;
         }
      }

      bounds.setFrameFromDiagonal(Math.min(layoutBounds.x, bounds.getX()), Math.min(layoutBounds.y, bounds.getY()), Math.max(layoutBounds.x + layoutBounds.width, bounds.getX() + bounds.getWidth()), Math.max(layoutBounds.y + layoutBounds.height, bounds.getY() + bounds.getHeight()));
   }

   /**
    * Paints the icon and the text into the box at (x, y) of the given size. With an icon, the icon
    * goes at its start offset and the text area shrinks to the measured content size. Without an
    * icon, the text area is the box minus the insets. Text is drawn from the end offset given by
    * computeIconEndOffset, and the color, font and stroke changed here are put back afterwards.
    */
   public void paintLabel(LabelModel model, Graphics2D g, double x, double y, double width, double height) {
      boolean debug = Canvas.debugMode;
      double textWidth;
      double textHeight;
      Insets insets;
      if (model.icon != null) {
         // offsets is the shared scratch array: it first holds the icon offset, then
         // measureContent overwrites it with the content size, so the icon has to be drawn before
         // that call.
         double[] offsets = this.computeIconStartOffset(model, ViewCache.get().offsets);
         this.drawIcon(g, model.icon, x + offsets[0], y + offsets[1]);
         this.measureContent(model, offsets);
         textWidth = offsets[0];
         textHeight = offsets[1];
         if (debug) {
            insets = model.insets != null?model.insets:LabelModel.DEFAULT_INSETS;
            textWidth = width - ((double)insets.left + (double)insets.right);
            textHeight = height - ((double)insets.top + (double)insets.bottom);
         }
      } else {
         insets = model.insets != null?model.insets:LabelModel.DEFAULT_INSETS;
         textWidth = width - ((double)insets.left + (double)insets.right);
         textHeight = height - ((double)insets.top + (double)insets.bottom);
      }

      // Empty text skips all text painting and leaves the graphics state untouched.
      if (model.text.length() > 0) {
         Color oldColor = g.getColor();
         Font oldFont = g.getFont();
         Stroke oldStroke = g.getStroke();
         Color textColor = model.color;
         if (textColor != null) {
            g.setColor(textColor);
         }

         g.setFont(model.font);
         g.setStroke(Strokes.DEFAULT);
         restore: {
            draw: {
               // HTML text is painted by the configured JLabel through the shared renderer pane;
               // position and size are truncated to ints, so any fractional part is dropped.
               if (BasicHTML.isHTMLString(model.text) && LabelModel.htmlEnabled) {
                  ViewCache v = ViewCache.get();
                  JComponent comp = this.getHtmlLabel(model);
                  double[] offsets = this.computeIconEndOffset(model, v.offsets);
                  x += offsets[0];
                  y += offsets[1];
                  SwingUtilities.paintComponent(g, comp, v.rendererPane, (int)x, (int)y, (int)textWidth, (int)textHeight);
                  if (!debug) {
                     break draw;
                  }
               }

               // Plain text is only drawn when a text colour is set; with a null color nothing
               // is drawn here.
               if (textColor != null) {
                  // the layout holds either a single TextLine or a list of them
                  Object lays = model.layout;
                  if (lays instanceof ArrayList) {
                     ArrayList lines = (ArrayList)lays;
                     double[] offsets = this.computeIconEndOffset(model, ViewCache.get().offsets);
                     x += offsets[0];
                     y += offsets[1];

                     // Lines are stacked top to bottom. Each baseline sits one ascent below the
                     // current y, and y then moves one descent below the baseline, which is both
                     // the underline position and the top of the next line.
                     for (int i = 0; i < lines.size(); ++i) {
                        TextLine line = (TextLine)lines.get(i);
                        double baseline = y + (double)line.ascent;
                        if (debug) {
                           break restore;
                        }

                        // alignment 1 centres a line, 2 aligns it right, anything else aligns it left
                        double lineX1;
                        switch(model.alignment) {
                        case 1:
                           lineX1 = (textWidth - (double)line.width) / 2.0D;
                           if (!debug) {
                              break;
                           }
                        case 2:
                           lineX1 = textWidth - (double)line.width;
                           if (!debug) {
                              break;
                           }
                        default:
                           lineX1 = 0.0D;
                        }

                        g.drawString(line.text, (float)(x + lineX1), (float)baseline);
                        y = baseline + (double)line.descent;
                        // The underline spans the whole text area width, not only the line's own
                        // width.
                        if (model.underlined) {
                           Line2D.Double underline = ViewCache.get().line;
                           underline.x1 = x;
                           underline.y2 = y;
                           underline.y1 = y;
                           underline.x2 = x + textWidth;
                           g.draw(underline);
                        }
                     }
                  }

                  // A single line uses the same placement but works on local copies, leaving x and
                  // y unchanged.
                  if (lays instanceof TextLine) {
                     double[] offsets = this.computeIconEndOffset(model, ViewCache.get().offsets);
                     double lineX = x + offsets[0];
                     double lineY = y + offsets[1];
                     TextLine line = (TextLine)lays;
                     double baseline = lineY + (double)line.ascent;
                     double lineX1;
                     switch(model.alignment) {
                     case 1:
                        lineX1 = (textWidth - (double)line.width) / 2.0D;
                        if (!debug) {
                           break;
                        }
                     case 2:
                        lineX1 = textWidth - (double)line.width;
                        if (!debug) {
                           break;
                        }
                     default:
                        lineX1 = 0.0D;
                     }

                     g.drawString(line.text, (float)(lineX + lineX1), (float)baseline);
                     double underlineY = baseline + (double)line.descent;
                     if (model.underlined) {
                        Line2D.Double underline = ViewCache.get().line;
                        underline.x1 = lineX;
                        underline.y2 = underlineY;
                        underline.y1 = underlineY;
                        underline.x2 = lineX + textWidth;
                        g.draw(underline);
                     }
                  }
               }
            }

            g.setStroke(oldStroke);
            g.setFont(oldFont);
         }

         // The color was only replaced when a text color was set, so it is only restored in that
         // case.
         if (textColor != null) {
            g.setColor(oldColor);
         }
      }

   }

   /**
    * Icon.paintIcon takes int coordinates, so x = 10.75 translates by 0.75 and paints at 10. The
    * previous transform is restored afterwards, and no component is passed to the icon.
    */
   protected void drawIcon(Graphics2D g, Icon icon, double x, double y) {
      AffineTransform oldTransform = g.getTransform();
      // shift by the fractional part so the icon lands on the exact sub-pixel position
      g.translate(x - (double)((int)x), y - (double)((int)y));
      icon.paintIcon(null, g, (int)x, (int)y);
      g.setTransform(oldTransform);
   }

   /**
    * Returns the text's box as {left, top, right, bottom} relative to the label's top-left corner,
    * or null when the text is empty or the layout holds no line. The text area size is derived
    * exactly as in paintLabel, so both apply the same alignment. HTML text fills the whole text
    * area at the end offset. Plain text gives the union of the aligned line rectangles, each line
    * being ascent plus descent high.
    */
   private double[] measureText(LabelModel model, double width, double height) {
      boolean debug = Canvas.debugMode;
      double[] bounds = null;
      Insets insets;
      double textWidth;
      double textHeight;
      if (model.icon != null) {
         double[] offsets = this.computeIconStartOffset(model, ViewCache.get().offsets);
         this.measureContent(model, offsets);
         textWidth = offsets[0];
         textHeight = offsets[1];
         if (debug) {
            insets = model.insets != null?model.insets:LabelModel.DEFAULT_INSETS;
            textWidth = width - ((double)insets.left + (double)insets.right);
            textHeight = height - ((double)insets.top + (double)insets.bottom);
         }
      } else {
         insets = model.insets != null?model.insets:LabelModel.DEFAULT_INSETS;
         textWidth = width - ((double)insets.left + (double)insets.right);
         textHeight = height - ((double)insets.top + (double)insets.bottom);
      }

      if (model.text.length() > 0) {
         boolean isHtml = BasicHTML.isHTMLString(model.text) && LabelModel.htmlEnabled;
         if (isHtml) {
            double[] offsets = this.computeIconEndOffset(model, ViewCache.get().offsets);
            double px = offsets[0];
            double py = offsets[1];
            bounds = new double[]{px, py, px + textWidth, py + textHeight};
         } else {
            Object lays = model.layout;
            if (lays instanceof ArrayList) {
               ArrayList lines = (ArrayList)lays;
               double[] offsets = this.computeIconEndOffset(model, ViewCache.get().offsets);
               double px1 = offsets[0];
               double py1 = offsets[1];

               for (int i = 0; i < lines.size(); ++i) {
                  TextLine line = (TextLine)lines.get(i);
                  double shift;
                  switch(model.alignment) {
                  case 1:
                     shift = (textWidth - (double)line.width) / 2.0D;
                     if (!debug) {
                        break;
                     }
                  case 2:
                     shift = textWidth - (double)line.width;
                     if (!debug) {
                        break;
                     }
                  default:
                     shift = 0.0D;
                  }

                  grow: {
                     // The first line creates the array; later lines only widen it.
                     if (bounds != null) {
                        bounds[0] = Math.min(bounds[0], px1 + shift);
                        bounds[1] = Math.min(bounds[1], py1);
                        bounds[2] = Math.max(bounds[2], px1 + shift + (double)line.width);
                        bounds[3] = Math.max(bounds[3], py1 + (double)line.ascent + (double)line.descent);
                        if (!debug) {
                           break grow;
                        }
                     }

                     bounds = new double[]{px1 + shift, py1, px1 + shift + (double)line.width, py1 + (double)line.ascent + (double)line.descent};
                  }

                  // py1 advances by each line's full height, matching the stacking in paintLabel.
                  py1 += (double)(line.ascent + line.descent);
               }
            } else if (lays instanceof TextLine) {
               double[] offsets = this.computeIconEndOffset(model, ViewCache.get().offsets);
               double px = offsets[0];
               double py = offsets[1];
               TextLine line = (TextLine)lays;
               double shift;
               switch(model.alignment) {
               case 1:
                  shift = (textWidth - (double)line.width) / 2.0D;
                  if (!debug) {
                     break;
                  }
               case 2:
                  shift = textWidth - (double)line.width;
                  if (!debug) {
                     break;
                  }
               default:
                  shift = 0.0D;
               }

               bounds = new double[]{px + shift, py, px + shift + (double)line.width, py + (double)line.ascent + (double)line.descent};
            }
         }
      }

      return bounds;
   }

   /**
    * Text bounds, mirrored by rotateBounds when this painter is enabled.
    */
   public Bounds getLayoutBounds(LabelModel model) {
      return this.isEnabled()?this.rotateBounds(model, this.computeTextBounds(model)):this.computeTextBounds(model);
   }

   /**
    * Turns measureText's box into Bounds anchored at the text's left and bottom, with y taken
    * relative to the label's bottom edge. For a label 30 high whose text spans y 5 to 21, the
    * anchor y is 21 - 30 = -9 and the height is 16. An invisible label, or one with no measured
    * text, yields a zero-size Bounds at the top-left inset corner.
    */
   private Bounds computeTextBounds(LabelModel model) {
      double width = model.width;
      double height = model.height;
      double[] bounds;
      if (!model.visible) {
         bounds = null;
         if (Canvas.debugMode) {
            bounds = this.measureText(model, width, height);
         }
      } else {
         bounds = this.measureText(model, width, height);
      }

      if (bounds == null) {
         Insets insets = model.getInsets();
         if (insets == null) {
            insets = LabelModel.DEFAULT_INSETS;
         }

         return new Bounds((double)insets.left, (double)insets.top - height, 0.0D, 0.0D);
      } else {
         double top = bounds[1];
         double textHeight = bounds[3] - top;
         return new Bounds(bounds[0], top + textHeight - height, bounds[2] - bounds[0], textHeight);
      }
   }

   /**
    * Icon bounds, mirrored by rotateBounds when this painter is enabled.
    */
   public Bounds getBounds(LabelModel model) {
      return this.isEnabled()?this.rotateBounds(model, this.computeIconBounds(model)):this.computeIconBounds(model);
   }

   /**
    * Uses the same convention as computeTextBounds for the icon rectangle: anchor y is the icon's
    * top plus its height minus the label height. Without an icon, a zero-size Bounds at the
    * label's top-left corner is returned. A fresh array is passed here, so the shared scratch
    * offsets stay untouched.
    */
   private Bounds computeIconBounds(LabelModel model) {
      Icon icon = model.icon;
      if (icon == null) {
         return new Bounds(0.0D, -model.height, 0.0D, 0.0D);
      } else {
         int height = icon.getIconHeight();
         double[] offset = this.computeIconStartOffset(model, new double[2]);
         return new Bounds(offset[0], offset[1] + (double)height - model.height, (double)icon.getIconWidth(), (double)height);
      }
   }

   /**
    * Writes the content's width and height, without insets or icon, into dest[0] and dest[1]. HTML
    * text reports the JLabel size that configureLabel set to its preferred size. A line list
    * reports the widest line and the sum of ascent plus descent. A missing layout reports 0 by 0,
    * which callers treat as having no lines.
    */
   void measureContent(LabelModel model, double[] dest) {
      boolean debug = Canvas.debugMode;
      if (BasicHTML.isHTMLString(model.text) && LabelModel.htmlEnabled) {
         JComponent label = this.getHtmlLabel(model);
         dest[0] = (double)label.getWidth();
         dest[1] = (double)label.getHeight();
         if (!debug) {
            return;
         }
      }

      double tWidth = 0.0D;
      double tHeight = 0.0D;
      Object lays = model.layout;
      if (lays instanceof ArrayList) {
         ArrayList lines = (ArrayList)lays;

         // Lines are visited from last to first; the order does not change the maximum or the sum.
         for (int i = lines.size() - 1; i >= 0; --i) {
            TextLine line = (TextLine)lines.get(i);
            if (debug) {
               dest[1] = tHeight;
               return;
            }

            if ((double)line.width > tWidth) {
               tWidth = (double)line.width;
            }

            tHeight += (double)(line.ascent + line.descent);
         }

         dest[0] = tWidth;
         dest[1] = tHeight;
         return;
      }

      if (lays instanceof TextLine) {
         TextLine line = (TextLine)lays;
         if ((double)line.width > tWidth) {
            tWidth = (double)line.width;
         }

         tHeight += (double)(line.ascent + line.descent);
      }

      dest[0] = tWidth;
      dest[1] = tHeight;
   }

   /**
    * Returns in dest the icon's top-left offset from the label origin, starting from the top and
    * left insets, or null when there is no icon. measureContent first fills dest with the content
    * size, and the result then overwrites it. The iconTextGap is added only when the content has a
    * size, so an icon with empty text gets no gap.
    */
   double[] computeIconStartOffset(LabelModel model, double[] dest) {
      boolean debug = Canvas.debugMode;
      if (model.icon == null) {
         return null;
      }

      Insets insets = model.insets != null?model.insets:LabelModel.DEFAULT_INSETS;
      double xShift = (double)insets.left;
      double yShift = (double)insets.top;
      this.measureContent(model, dest);
      double tWidth = dest[0];
      double tHeight = dest[1];
      double iWidth = (double)model.icon.getIconWidth();
      double iHeight = (double)model.icon.getIconHeight();
      boolean noLines = tWidth == 0.0D && tHeight == 0.0D;
      horizontal: {
         // Horizontal position 2 centres the icon over wider text (text 80 and icon 20 add 30).
         // Position 8 puts the icon after the text plus the gap. Position 64 moves the icon so its
         // right edge meets the wider of the two. Other positions leave it at the left inset.
         if (model.horizontalTextPosition == 2 && tWidth > iWidth) {
            xShift += 0.5D * (tWidth - iWidth);
            if (!debug) {
               break horizontal;
            }
         }

         if (model.horizontalTextPosition == 8) {
            xShift += tWidth + (double)(noLines?0:model.iconTextGap);
            if (!debug) {
               break horizontal;
            }
         }

         if (model.horizontalTextPosition == 64) {
            xShift += Math.max(tWidth, iWidth) - iWidth;
         }
      }

      // Vertical position 2 centres the icon against taller text. Vertical position 1 puts the
      // icon below the text plus the gap when the horizontal position stacks them (2, 32 or 64);
      // otherwise it bottom-aligns the icon with taller text.
      if (model.verticalTextPosition == 2 && tHeight > iHeight) {
         yShift += 0.5D * (tHeight - iHeight);
         if (!debug) {
            dest[0] = xShift;
            dest[1] = yShift;
            return dest;
         }
      }

      if (model.verticalTextPosition == 1) {
         switch(model.horizontalTextPosition) {
         case 2:
         case 32:
         case 64:
            yShift += tHeight + (double)(noLines?0:model.iconTextGap);
            if (!debug) {
               dest[0] = xShift;
               dest[1] = yShift;
               return dest;
            }
            break;
         default:
            break;
         }

         if (tHeight > iHeight) {
            yShift += tHeight - iHeight;
         }
      }

      dest[0] = xShift;
      dest[1] = yShift;
      return dest;
   }

   /**
    * Counterpart of computeIconStartOffset for the text: returns in dest the text's top-left
    * offset, never null, and equal to the top and left insets when there is no icon. dest is again
    * used as scratch by measureContent before the result is written.
    */
   double[] computeIconEndOffset(LabelModel model, double[] dest) {
      boolean debug = Canvas.debugMode;
      Insets insets = model.insets != null?model.insets:LabelModel.DEFAULT_INSETS;
      double xShift = (double)insets.left;
      double yShift = (double)insets.top;
      if (model.icon != null) {
         this.measureContent(model, dest);
         double tWidth = dest[0];
         double tHeight = dest[1];
         double iWidth = (double)model.icon.getIconWidth();
         double iHeight = (double)model.icon.getIconHeight();
         boolean noLines = tWidth == 0.0D && tHeight == 0.0D;
         horizontal: {
            // Position 2 centres the text under a wider icon. Position 16 places the text after
            // the icon plus the gap. Position 64 right-aligns the text with the wider of the two.
            if (model.horizontalTextPosition == 2 && iWidth > tWidth) {
               xShift += 0.5D * (iWidth - tWidth);
               if (!debug) {
                  break horizontal;
               }
            }

            if (model.horizontalTextPosition == 16) {
               xShift += iWidth + (double)(noLines?0:model.iconTextGap);
               if (!debug) {
                  break horizontal;
               }
            }

            if (model.horizontalTextPosition == 64) {
               xShift += Math.max(tWidth, iWidth) - tWidth;
            }
         }

         // Vertical position 2 centres the text against a taller icon. Position 4 puts the text
         // below the icon plus the gap for the stacking positions 2, 32 and 64, and otherwise
         // bottom-aligns it with a taller icon.
         if (model.verticalTextPosition == 2 && iHeight > tHeight) {
            yShift += 0.5D * (iHeight - tHeight);
            if (!debug) {
               dest[0] = xShift;
               dest[1] = yShift;
               return dest;
            }
         }

         if (model.verticalTextPosition == 4) {
            switch(model.horizontalTextPosition) {
            case 2:
            case 32:
            case 64:
               yShift += iHeight + (double)(noLines?0:model.iconTextGap);
               if (!debug) {
                  dest[0] = xShift;
                  dest[1] = yShift;
                  return dest;
               }
               break;
            default:
               break;
            }

            if (iHeight > tHeight) {
               yShift += iHeight - tHeight;
            }
         }
      }

      dest[0] = xShift;
      dest[1] = yShift;
      return dest;
   }

   /**
    * Configures the JLabel held by ViewCache for this model and returns it; callers read its size
    * or paint it straight away, before another call reconfigures it.
    */
   JComponent getHtmlLabel(LabelModel model) {
      JLabel lab = ViewCache.get().htmlLabel;
      this.configureLabel(lab, model);
      return lab;
   }

   void configureLabel(JLabel lab, LabelModel model) {
      // Clearing the text first makes the later setText a real change even when the text is the
      // same, so the HTML view is rebuilt after the new font is set.
      lab.setText("");
      lab.setFont(model.font);
      lab.setText(model.text);
      lab.setBackground(model.backgroundColor);
      lab.setForeground(model.color);
      // Sizing the label to its preferred size lets measureContent and layoutText read the content
      // size from getWidth and getHeight.
      Dimension pref = lab.getPreferredSize();
      lab.setSize(pref.width, pref.height);
   }

   /**
    * Builds model.layout from the text and sets the model size. It measures the content, combines
    * the icon beside, above or below it, then adds the insets. For HTML the layout is cleared and
    * the size comes from the JLabel. For plain text the layout becomes one TextLine, or an
    * ArrayList when there are zero lines or several. Size mode 4 keeps the model's current width
    * and height instead of the measured size.
    */
   public void layoutText(LabelModel model, FontRenderContext frc) {
      boolean debug = Canvas.debugMode;
      double lWidth = 0.0D;
      double lHeight = 0.0D;
      measure: {
         if (BasicHTML.isHTMLString(model.text) && LabelModel.htmlEnabled) {
            model.layout = null;
            // In size mode 4 the model size is kept, so the HTML is not measured at all.
            if (model.getSizeMode() == 4) {
               break measure;
            }

            JComponent htmlLabel = this.getHtmlLabel(model);
            lWidth = (double)htmlLabel.getWidth();
            lHeight = (double)htmlLabel.getHeight();
            if (!debug) {
               break measure;
            }
         }

         ArrayList lines = new ArrayList(5);
         String rest = model.text;

         int newline;
         // Splits at each newline, so "a\n\nb" gives a, a single space and b. A trailing newline
         // adds no empty last line, because the remainder is only added when it is not empty.
         do {
            newline = rest.indexOf("\n");
            if (newline < 0) {
               break;
            }

            String lineText = rest.substring(0, newline);
            // an empty line is measured as a single space
            if (lineText.length() == 0) {
               lineText = " ";
            }

            lines.add(new TextLine(lineText, model.font, frc));
            rest = rest.substring(newline + 1);
         } while(newline >= 0);

         if (rest.length() > 0) {
            lines.add(new TextLine(rest, model.font, frc));
         }

         lHeight = 0.0D;
         lWidth = 0.0D;
         int index = lines.size() - 1;
         int result;
         // Finds the widest line and sums the ascent plus descent of every line; result ends up as
         // the line count.
         while(true) {
            if (index >= 0) {
               TextLine tl = (TextLine)lines.get(index);
               double lineWidth = tl.width;
               result = lineWidth > lWidth ? 1 : (lineWidth == lWidth ? 0 : -1);
               if (debug) {
                  break;
               }

               if (result > 0) {
                  lWidth = tl.width;
               }

               lHeight += (double)(tl.ascent + tl.descent);
               --index;
               if (!debug) {
                  continue;
               }
            }

            result = lines.size();
            break;
         }

         // A single line is stored on its own; empty text gives an empty list.
         if (result == 1) {
            model.layout = lines.get(0);
            if (debug) {
               lines.trimToSize();
               model.layout = lines;
            }
         } else {
            lines.trimToSize();
            model.layout = lines;
         }
      }

      boolean noLines = lWidth == 0.0D && lHeight == 0.0D;
      iconSize: {
         // Positions 2, 32 and 64 stack icon and text: they take the larger width and add the icon
         // height plus the gap, unless vertical position 2 overlaps the two, in which case the
         // larger height is used. Other positions set them side by side: larger height, summed
         // widths plus the gap. For example, text 60 by 14 with a 16 by 16 icon and a gap of 4,
         // side by side, gives 80 by 16.
         if (model.getSizeMode() != 4 && model.icon != null) {
            switch(model.horizontalTextPosition) {
            case 2:
            case 32:
            case 64:
               lWidth = Math.max(lWidth, (double)model.icon.getIconWidth());
               if (model.verticalTextPosition != 2) {
                  lHeight += (double)(model.icon.getIconHeight() + (noLines?0:model.iconTextGap));
                  if (!debug) {
                     break iconSize;
                  }
               }

               lHeight = Math.max(lHeight, (double)model.icon.getIconHeight());
               if (debug) {
                  break;
               }

               break iconSize;
            default:
               break;
            }

            if (model.horizontalTextPosition == 32) {
               lWidth = Math.max(lWidth, (double)model.icon.getIconWidth());
               if (model.verticalTextPosition != 2) {
                  lHeight += (double)(model.icon.getIconHeight() + (noLines?0:model.iconTextGap));
                  if (!debug) {
                     break iconSize;
                  }
               }

               lHeight = Math.max(lHeight, (double)model.icon.getIconHeight());
               if (debug) {
                  lHeight = Math.max(lHeight, (double)model.icon.getIconHeight());
                  lWidth += (double)(model.icon.getIconWidth() + (noLines?0:model.iconTextGap));
               }
            } else {
               lHeight = Math.max(lHeight, (double)model.icon.getIconHeight());
               lWidth += (double)(model.icon.getIconWidth() + (noLines?0:model.iconTextGap));
            }
         }
      }

      Insets insets;
      // Outside size mode 4, the insets are added to the measured size; insets of 2 on each side
      // turn the 80 by 16 example into 84 by 20.
      if (model.getSizeMode() == 4) {
         lWidth = model.width;
         lHeight = model.height;
         if (debug) {
            insets = model.insets != null?model.insets:LabelModel.DEFAULT_INSETS;
            lWidth += (double)(insets.left + insets.right);
            lHeight += (double)(insets.top + insets.bottom);
         }
      } else {
         insets = model.insets != null?model.insets:LabelModel.DEFAULT_INSETS;
         lWidth += (double)(insets.left + insets.right);
         lHeight += (double)(insets.top + insets.bottom);
      }

      model.setSize(lWidth, lHeight);
   }

   /**
    * Hit test delegated to the model's oriented bounds, the same Bounds that paintRotated uses to
    * place the label.
    */
   public boolean containsPoint(LabelModel model, double x, double y) {
      return model.getOrientedBounds().contains(x, y, true);
   }
}
