/*
 * Wraps, draws and measures a label's text with LineBreakMeasurer inside the box left after its
 * insets. paintLabel, measureLines and the wrapped case of updateSize walk the text the same way:
 * leading newlines each add one line height, then lines wrap at the box width but never past the
 * next newline. When less than two line heights of room remain, paintLabel and measureLines treat
 * the line as the last one and add an ellipsis if text is left over. Canvas.controlFlag changes
 * where each walk stops. The bounds methods return boxes whose y is offset by minus the label
 * height.
 */
package app.label;

import app.geom.Bounds;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;
import java.util.HashMap;

final class TextPainter extends Painter 
{
	/**
	 * TextPainter declares no fields, so one shared instance can serve every label.
	 */
	final static TextPainter INSTANCE = new TextPainter(); 
	
	public void paintLabel(LabelModel model, Graphics2D g, double x, double y, double width, double height)
	{
		// Empty text or a null color paints nothing and leaves the Graphics untouched.
		if (model.text.length() > 0) {
			if (model.color == null)
				return; 

			Insets margin = model.getInsets();
			if (margin == null)
				margin = LabelModel.DEFAULT_INSETS;
			x += margin.left;
			y += margin.top;
			float xf = (float) x;
			float yf = (float) y;
			// The box shrinks by the insets: a width of 100 with left and right insets of 4 leaves
			// 92 for text, and a box left with no width or height draws nothing.
			width -= (margin.left + margin.right);
			height -= (margin.top + margin.bottom);
			if (width <= 0 || height <= 0)
				return;
				
			Color clr = g.getColor();
			g.setColor(model.color);

			// The font's own attributes are copied, then FONT is set to the font object so it
			// takes precedence over them; underline is added on top when the model asks for it.
			HashMap attributes = new HashMap(model.font.getAttributes());
			attributes.put(TextAttribute.FONT, model.font);
			if (model.underlined)
				attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

			// The old clip is kept here and restored, with the old color, in the finally block,
			// even if layout throws.
			Shape oclip = g.getClip();
			g.clip(new Rectangle2D.Double(x, y, width, height));
			LineBreakMeasurer measurer = new LineBreakMeasurer(new AttributedString(model.text, attributes).getIterator(), g.getFontRenderContext());
			// This height is used only to decide whether there is room for another line after the
			// current one.
			int line_height = g.getFontMetrics(model.font).getHeight() - 1;
			// alignment 2 puts the lines at the far edge, 1 centers them
			boolean rightAligned = model.alignment == 2;
			boolean horizontalCentered = model.alignment == 1;
			try {
				// p0 is the index of the next newline, or the text length if there is none; it is
				// passed as the limit to nextLayout so that no line runs past a newline.
				int p0 = model.text.indexOf('\n');
				if (p0 == -1)
					p0 = model.text.length();

				// consume the leading line breaks
				while (!Canvas.controlFlag && p0 <= measurer.getPosition() && measurer.getPosition() < model.text.length()) {
					// up to 100px
					TextLayout layout = measurer.nextLayout(100, p0 + 1, false);
					// Each pass lays out one newline character and moves down by its full height.
					// For "\n\nAB": p0 is 0 at position 0, then 1 at position 1, then the text
					// length 4 at position 2, where the loop stops after moving down two lines.
					yf += layout.getAscent() + layout.getLeading() + layout.getDescent();
					p0 = model.text.indexOf('\n', p0 + 1);
					if (p0 == -1)
						p0 = model.text.length();
				}

				while (measurer.getPosition() < model.text.length()) {						
					TextLayout layout;
	
					// Example: with y 0, height 40 and line_height 15, this branch is taken once
					// yf passes 10, because 40 < yf + 30.
					if (y + height < yf + 2 * line_height) {
						// ellipsis
	
						TextLayout ellipsis = new TextLayout("\u2026", attributes, g.getFontRenderContext());
						float ellipsis_width = ellipsis.getAdvance();
	
						// more than the [width]?
						if (measurer.nextOffset(
							(float)width, 
							p0, 
							false) < model.text.length()) {
							// Some text does not fit on this line. If the box is wider than the
							// ellipsis, the line is laid out in the width minus the ellipsis and
							// the ellipsis is drawn after it; otherwise only the ellipsis is
							// drawn.
							if (width > ellipsis_width) {
								layout = measurer.nextLayout(
									(float)width - ellipsis_width, 
									p0,
									false);
	
								if (measurer.getPosition() == p0 && model.text.indexOf('\n', p0 + 1) == -1)
									p0 = model.text.length();
	
								if (layout != null) {
									float ly = yf + layout.getAscent();
									float lx;
	
									// Text remains after this layout, so the layout and the
									// ellipsis are aligned as one run of width fulllw. Centered in
									// 100 with an 80 advance and an 8 ellipsis: lx = (100 - 88) /
									// 2 = 6, and the ellipsis starts at 86.
									if (measurer.getPosition() < model.text.length()) {
										float fulllw = layout.getAdvance() + ellipsis.getAdvance();
										if (horizontalCentered)
											lx = ((float)width - fulllw) * 0.5f;
										else if (layout.isLeftToRight() && !rightAligned)
											lx = 0;
										else
											lx = (float)width - fulllw;
	
										layout.draw(g, xf + lx, ly);
										ellipsis.draw(g, xf + (lx + layout.getAdvance()), ly);
	
										// With controlFlag set, the code goes on below and draws
										// the same layout again, aligned by its own advance.
										if (!Canvas.controlFlag)
											return;
									}
	
									// Reached when this layout took the rest of the text, so no
									// ellipsis is needed.
									if (horizontalCentered)
										lx = ((float)width - layout.getAdvance()) * 0.5f;
									else if (layout.isLeftToRight() && !rightAligned)
										lx = 0;
									else
										lx = (float)width - layout.getAdvance();
	
									layout.draw(g, xf + lx, ly);
								}
								return;
							} else {
								// The box is no wider than the ellipsis, so only the ellipsis is
								// drawn, aligned on its own advance.
								float ly = yf + ellipsis.getAscent();
								float lx;
	
								if (horizontalCentered)
									lx = ((float)width - ellipsis.getAdvance()) * 0.5f;
								else if (ellipsis.isLeftToRight() && !rightAligned)
									lx = 0;
								else
									lx = (float)width - ellipsis.getAdvance();
	
								ellipsis.draw(g, xf + lx, ly);
								return;
							}
						} else {
							// nextOffset never goes past its limit p0, so reaching the text end
							// means p0 is the text length and no newline is left to limit this
							// final line.
							layout = measurer.nextLayout((float)width);
							if (layout == null)
								return;
	
							float ly = yf + layout.getAscent();
							float lx;
	
							if (horizontalCentered)
								lx = ((float)width - layout.getAdvance()) * 0.5f;
							else if (layout.isLeftToRight() && !rightAligned)
								lx = 0;
							else
								lx = (float)width - layout.getAdvance();
	
							layout.draw(g, xf + lx, ly);
							return;
						}
					} else {
						// A normal line wraps at the box width and stops at the next newline p0.
						layout = measurer.nextLayout((float)width, p0, false);
						if (layout == null)
							return;
	
						// The line ended at the newline, so p0 moves to the following newline, or
						// to the text end, to limit the next line.
						if (measurer.getPosition() == p0) {
							p0 = model.text.indexOf('\n', p0 + 1);
							if (p0 == -1) {
								p0 = model.text.length();
							}
						}
	
						float lx;
						float ly = yf + layout.getAscent();
	
						// Alignment 1 centers the line; a left-to-right line without alignment 2
						// starts at the left edge; any other line ends at the right edge.
						if (horizontalCentered)
							lx = ((float)width - layout.getAdvance()) * 0.5f;
						else if (layout.isLeftToRight() && !rightAligned)
							lx = 0;
						else
							lx = (float)width - layout.getAdvance();
	
						float ytotal = layout.getDescent() + layout.getLeading();
	
						layout.draw(g, xf + lx, ly);
	
						// The next line's top is this baseline plus descent and leading, which is
						// the ascent, descent and leading added to yf.
						yf = ly + ytotal;
	
						// With controlFlag set, only the first wrapped line is drawn.
						if (Canvas.controlFlag)
							break;
					}
				}
			} finally {
				g.setClip(oclip);
				g.setColor(clr);
			}
		}
	}

	/**
	 * Runs the same layout as paintLabel without drawing. Returns {minX, minY, maxX, maxY} relative
	 * to the box origin, or null when the text is empty, the color is null, or there is no room
	 * after the insets.
	 */
	private double[] measureLines(LabelModel model, FontRenderContext frc, double width, double height)
	{
		double[] bounds = null; 
		if (model.text.length() > 0) {
			if (model.color == null) 
				return (null);
			
			Insets margin = model.getInsets();
			if (margin == null) 
				margin = LabelModel.DEFAULT_INSETS;
			// Unlike paintLabel, the pen starts at the inset offsets, so the result is relative to
			// the box origin and not to a drawing position.
			float xf = margin.left;
			float yf = margin.top; 
			
			width -= (margin.left + margin.right);
			height -= (margin.top + margin.bottom);
			if (width <= 0 || height <= 0)
				return (null);

			// The map starts empty here, so only the font object and underline shape the layout;
			// the font's other attributes are not copied as they are in paintLabel.
			HashMap attributes = new HashMap();
			attributes.put(TextAttribute.FONT, model.font);
			if (model.underlined)
				attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

			LineBreakMeasurer measurer = new LineBreakMeasurer(new AttributedString(model.text, attributes).getIterator(), frc);
			// This uses the line metrics of the whole text with three pixels taken off, so the fit
			// test may cut at a different line than paintLabel does.
			int line_height = (int)Math.rint(model.font.getLineMetrics(model.text, frc).getHeight()) - 3;
			// alignment 2 puts the lines at the far edge, 1 centers them
			boolean rightAligned = model.alignment == 2;
			boolean horizontalCenter = model.alignment == 1;

			int p0 = model.text.indexOf('\n');
			if (p0 == -1)
				p0 = model.text.length();
			
			TextLayout layout;
			
			// consume the leading line breaks
			while (p0 <= measurer.getPosition() && measurer.getPosition() < model.text.length()) {
				layout = measurer.nextLayout(100, p0 + 1, false);
				yf += layout.getAscent() + layout.getLeading() + layout.getDescent();
				p0 = model.text.indexOf('\n', p0 + 1);
				if (p0 == -1)
					p0 = model.text.length();
			}
			
			// The loop ends when the text is used up, when nextLayout returns null, when
			// controlFlag is set, or through a return in the last-line branch.
			do {
				if (measurer.getPosition() >= model.text.length())
					break;

				// [height]-[y] < (line spacing) ?
				if (margin.top + height < yf + 2 * line_height) {
					// ellipsis
					TextLayout ellipsis = new TextLayout("\u2026", attributes, frc);
					float ellipsis_width = ellipsis.getAdvance();

					// yf began at margin.top, so margin.top + height is the bottom of the text
					// area in the test above this branch.
					if (measurer.nextOffset((float)width, p0, false) < model.text.length()) {
						if (width > ellipsis_width) {
							layout = measurer.nextLayout((float)width - ellipsis_width, p0, false);
							if (measurer.getPosition() == p0 && model.text.indexOf('\n', p0 + 1) == -1)
								p0 = model.text.length();
							if (layout != null) {
								if (measurer.getPosition() < model.text.length()) {

									float lx, fulllw;
		
									fulllw = layout.getAdvance() + ellipsis.getAdvance();
									if (horizontalCenter)
										lx = ((float)width - fulllw) * 0.5f;
									else if (layout.isLeftToRight() && !rightAligned)
										lx = 0;
									else
										lx = (float)width - fulllw;
	
									// Each later line widens the running box: the minimum of the
									// left and top edges and the maximum of the right and bottom
									// edges.
									if (bounds != null) {
										bounds[0] = Math.min(bounds[0], xf + lx);
										bounds[1] = Math.min(bounds[1], yf);
										bounds[2] = Math.max(bounds[2], xf + lx + fulllw);
										bounds[3] = Math.max(bounds[3], yf + layout.getAscent() + layout.getDescent());
										if (!Canvas.controlFlag)
											return (bounds);
									}
									
									// When controlFlag is set, the array is rebuilt from this line
									// alone and the code goes on to the layout-only box below.
									bounds = new double[]{xf + lx, yf, xf + lx + fulllw, yf + layout.getAscent() + layout.getDescent()};
									if (!Canvas.controlFlag)
										return (bounds);
								}
									
								float lx;
								
								if (horizontalCenter)
									lx = ((float)width - layout.getAdvance()) * 0.5f;
								else if (layout.isLeftToRight() && !rightAligned)
									lx = 0;
								else
									lx = (float)width - layout.getAdvance();
	
								if (bounds != null) {
									bounds[0] = Math.min(bounds[0], xf + lx);
									bounds[1] = Math.min(bounds[1], yf);
									bounds[2] = Math.max(bounds[2], xf + lx + layout.getAdvance());
									bounds[3] = Math.max(bounds[3], yf + layout.getAscent() + layout.getDescent());
									if (!Canvas.controlFlag)
										return (bounds);
								}
								
								bounds = new double[]{xf + lx, yf, xf + lx + layout.getAdvance(), yf + layout.getAscent() + layout.getDescent()};
								return (bounds);
							} else {
								float lx;
								
								if (horizontalCenter)
									lx = ((float)width - ellipsis.getAdvance()) * 0.5f;
								else if (ellipsis.isLeftToRight() && !rightAligned)
									lx = 0;
								else
									lx = (float)width - ellipsis.getAdvance();

								if (bounds != null) {
									bounds[0] = Math.min(bounds[0], xf + lx);
									bounds[1] = Math.min(bounds[1], yf);
									bounds[2] = Math.max(bounds[2], xf + lx + ellipsis.getAdvance());
									// The ellipsis's width is used together with the vertical
									// extent of the layout that was just returned.
									bounds[3] = Math.max(bounds[3], yf + layout.getAscent() + layout.getDescent());
									if (!Canvas.controlFlag)
										return (bounds);
								}
								
								bounds = new double[]{xf + lx, yf, xf + lx + ellipsis.getAdvance(), yf + layout.getAscent() + layout.getDescent()};
								return (bounds);
							}
						} else {
							float lx;
							
							if (horizontalCenter)
								lx = ((float)width - ellipsis.getAdvance()) * 0.5f;
							else if (ellipsis.isLeftToRight() && !rightAligned)
								lx = 0;
							else
								lx = (float)width - ellipsis.getAdvance();							

							if (bounds != null) {
								bounds[0] = Math.min(bounds[0], xf + lx);
								bounds[1] = Math.min(bounds[1], yf);
								bounds[2] = Math.max(bounds[2], xf + lx + ellipsis.getAdvance());
								bounds[3] = Math.max(bounds[3], yf + ellipsis.getAscent() + ellipsis.getDescent());
								if (!Canvas.controlFlag)
									return (bounds);
							}
							
							bounds = new double[]{xf + lx, yf, xf + lx + ellipsis.getAdvance(), yf + ellipsis.getAscent() + ellipsis.getDescent()};
							return (bounds);
						}
					} else {
						// As in paintLabel, p0 is the text length here, so the last line is laid
						// out without a newline limit.
						layout = measurer.nextLayout((float)width);

						if (layout == null)
							return (bounds);

						float lx;

						if (horizontalCenter)
							lx = ((float)width - layout.getAdvance()) * 0.5f;
						else if (layout.isLeftToRight() && !rightAligned)
							lx = 0;
						else
							lx = (float)width - layout.getAdvance();

						if (bounds != null) {
							bounds[0] = Math.min(bounds[0], xf + lx);
							bounds[1] = Math.min(bounds[1], yf);
							bounds[2] = Math.max(bounds[2], xf + lx + layout.getAdvance());
							bounds[3] = Math.max(bounds[3], yf + layout.getAscent() + layout.getDescent());
							if (!Canvas.controlFlag)
								return (bounds);
						}
							
						bounds = new double[]{xf + lx, yf, xf + lx + layout.getAdvance(), yf + layout.getAscent() + layout.getDescent()};
						return (bounds);
					}
				} else {
					// Normal lines follow the same wrap and newline rules as paintLabel; a null
					// layout ends the walk with whatever bounds have been collected so far.
					layout = measurer.nextLayout((float)width, p0, false);
					if (layout == null)
						break;

					if (measurer.getPosition() == p0) {
						p0 = model.text.indexOf('\n', p0 + 1);
						if (p0 == -1) {
							p0 = model.text.length();
						}
					}

					float lx;

					if (horizontalCenter)
						lx = ((float)width - layout.getAdvance()) * 0.5f;
					else if (layout.isLeftToRight() && !rightAligned)
						lx = 0;
					else
						lx = (float)width - layout.getAdvance();

					float ytotal = layout.getAscent() + layout.getDescent() + layout.getLeading();

					if (bounds != null) {
						bounds[0] = Math.min(bounds[0], xf + lx);
						bounds[1] = Math.min(bounds[1], yf);
						bounds[2] = Math.max(bounds[2], xf + lx + layout.getAdvance());
						bounds[3] = Math.max(bounds[3], yf + layout.getAscent() + layout.getDescent());
					}
					
					// The first line creates the array, for example {xf + lx, margin.top, xf + lx
					// + advance, margin.top + ascent + descent}; when controlFlag is set, the
					// array is reset to each line alone.
					if (bounds == null || Canvas.controlFlag)
						bounds = new double[]{xf + lx, yf, xf + lx + layout.getAdvance(), yf + layout.getAscent() + layout.getDescent()};
					
					// The next line's top moves down by the full ascent, descent and leading of
					// this line.
					yf += ytotal;
				}
				
				// With controlFlag set, measuring stops after the first normal line.
				if (Canvas.controlFlag) break;
				
			} while (true);

		}
		// Null here means the text was empty.
		return (bounds);
	}
	
	public Bounds getLayoutBounds(LabelModel model)
	{
		if (isEnabled()) 
			return (rotateBounds(model, computeTextBounds(model)));
		return computeTextBounds(model);
	}
	
	private Bounds computeTextBounds(LabelModel model)
	{
		double width = model.width;
		double height = model.height;
		double[] bounds = null;

		// Text is measured only when the model asks for bounds or controlFlag is set; otherwise
		// bounds stays null and an empty box is returned.
		if (Canvas.controlFlag || model.computeBounds) {
			FontRenderContext defaultFrc = LabelModel.getDefaultFontRenderContext();
			FontRenderContext frc = defaultFrc;
			
			// FontRenderContext.getTransform returns a copy, so the rotation by the label's angle
			// in degrees does not change the default context; with controlFlag set, the unrotated
			// default is used anyway.
			if (model.angle != 0) {
				final AffineTransform transform = defaultFrc.getTransform();
				transform.rotate(Math.toRadians(model.angle));
				frc = new FontRenderContext(transform, defaultFrc.isAntiAliased(), defaultFrc.usesFractionalMetrics());
				if (Canvas.controlFlag) {
					frc = defaultFrc;
				}
			}

			bounds = measureLines(model, frc, width, height);
		}

		if (bounds == null) {
			Insets margin = model.getInsets();
			if (margin == null)
				margin = LabelModel.DEFAULT_INSETS;
			// A zero-size box at the inset corner, shifted up by the height: a top inset of 2 with
			// height 30 gives y = -28.
			return new Bounds(margin.left, margin.top - height, 0, 0);
		}
		
		double x0 = bounds[0];
		double y0 = bounds[1];
		double y1 = bounds[3] - y0;
		// The box's y works out to bounds[3] - height. Example: bounds {4, 2, 60, 18} and height
		// 30 give x 4, y -12, width 56 and height 16.
		return new Bounds(x0, y0+y1-height, bounds[2] - x0, y1);
	}

	public Bounds getBounds(LabelModel model)
	{
		if (isEnabled()) 
			return (rotateBounds(model, computeSimpleBounds(model)));
		return computeSimpleBounds(model);
	};
	
	private Bounds computeSimpleBounds(LabelModel model)
	{
		// A zero-size box at x 0 with y at minus the label height, the same offset used by
		// computeTextBounds.
		return new Bounds(0, -model.height, 0, 0);		
	}


	public void updateSize(LabelModel model, FontRenderContext frc, byte updateAction)
	{
		float attrWidth;

		// A break out of update, taken by cases 0 and 2 or from case 1 when controlFlag is set,
		// leads to the single-line sizing below. Case 1 otherwise returns with its own size, and
		// any other policy leaves the size unchanged.
		update: switch (updateAction) {
		// 0 and 2: a single line sized to the text
		case 0:
		case 2:
			break;
		// 1: wrapped at the canvas width
		case 1:

			if (model.text.length() > 0) {
				Insets margin = model.getInsets();
				if (margin == null)
					margin = LabelModel.DEFAULT_INSETS;
			
				// Wrapping needs the owning canvas's width, so the model must be an
				// HtmlLabelModel; with no canvas the size stays as it is.
				final Canvas owner = ((HtmlLabelModel)model).getCanvas();
				
				if (owner == null)
					return;
				
				double maxw = owner.getWidth();
				// The height is unbounded, so there is no ellipsis test; lines wrap in the canvas
				// width minus the insets.
				double maxh = Double.MAX_VALUE;

				float y = margin.top;
				double w = maxw - (margin.left + margin.right);
				double h = maxh;
				if (w <= 0 || h <= 0)
					return;

				HashMap attributes = new HashMap();
				attributes.put(TextAttribute.FONT, model.font);
				if (model.underlined)
					attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

				AttributedString attributedText = new AttributedString(model.text, attributes);				

				LineBreakMeasurer measurer = new LineBreakMeasurer(attributedText.getIterator(), frc);

				int p0 = model.text.indexOf('\n');
				if (p0 == -1)
					p0 = model.text.length();

				TextLayout layout;

				// consume the leading line breaks
				while (!Canvas.controlFlag && p0 <= measurer.getPosition() && measurer.getPosition() < model.text.length()) {
					// up to 100px
					layout = measurer.nextLayout(100, p0 + 1, false);
					y += layout.getAscent() + layout.getLeading() + layout.getDescent();
					p0 = model.text.indexOf('\n', p0 + 1);
					if (p0 == -1)
						p0 = model.text.length();
				}
				
				while (measurer.getPosition() < model.text.length()) {
					layout = measurer.nextLayout((float) w, p0, false);

					// With controlFlag set, the first layout sends control to the single-line
					// sizing, which sets the size in place of this branch.
					if (Canvas.controlFlag)
						break update;
					
					if (layout == null)
						return;

					if (measurer.getPosition() == p0) {
						p0 = model.text.indexOf('\n', p0 + 1);
						if (p0 == -1) {
							p0 = model.text.length();
						}
					}

					// Each wrapped line adds its full ascent, descent and leading to the running
					// height.
					y += layout.getAscent() + layout.getDescent() + layout.getLeading();
				}
				
				// The width becomes the canvas width and the height the summed lines plus 2 plus
				// the bottom inset. A top inset of 2, two 15-pixel lines and a bottom inset of 2
				// give 2 + 30 + 2 + 2 = 36.
				model.setSize(maxw, y + 2.0f + margin.bottom);

				if (Canvas.controlFlag)
					break;
			}
			return;
		default:
			return;
		}

		HashMap attributes = new HashMap();
		attributes.put(TextAttribute.FONT, model.font);
		if (model.underlined)
			attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

		// The whole text is laid out as one TextLayout with no wrapping. Each side gets 3 extra
		// pixels: an advance of 50 with insets of 2 gives a width of 57.
		if (model.text.length() > 0) {
			AttributedString attributedText = new AttributedString(model.text, attributes);
			TextLayout layout = new TextLayout(attributedText.getIterator(), frc);

			attrWidth = layout.getAdvance();

			Insets margin = model.getInsets();
			if (margin == null)
				margin = LabelModel.DEFAULT_INSETS;

			float fudge_x = 3;
			float fudge_y = 3;

			model
				.setSize(
					attrWidth + margin.left + margin.right + fudge_x, 
					fudge_y + margin.top + margin.bottom + layout.getAscent() + layout.getDescent() + layout.getLeading());
		}
	}

	/**
	 * Sizes the label by its auto-size policy: 1 wraps at the owner's width, 0 and 2 fit one line,
	 * 3 and 4 keep the size.
	 */
	public void layoutText(LabelModel model, FontRenderContext frc)
	{
		updateSize(model, frc, model.getAutoSizePolicy());
	}
}
