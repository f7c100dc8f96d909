/*
 * Checks painters that wrap content and painters that draw rotated labels, comparing sizes and
 * Bounds with the pixels Ink finds. The first test wraps an HtmlLabelRenderer with Painter.wrap,
 * expects the wrapper's preferred size to become the model's size, and then places icons beside
 * and above the content. The second turns a label by 90 and 180 degrees and compares
 * LabelPainter.INSTANCE with an enabled LabelPainter. It then checks that painting a filled,
 * outlined, selected label restores the caller's colour, stroke and transform.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.JLabel;

import org.junit.Test;

import app.geom.Bounds;
import app.geom.Rect;

public class PainterTest {

    @Test
    public void wrappedContentPainterSizesAndPaints() {
        LabelRenderer w = Painter.wrap(new HtmlLabelRenderer());
        assertTrue(w instanceof PainterWrapper && ((Painter) w).isEnabled());
        HtmlLabelModel m = new HtmlLabelModel();
        m.setOffset(10, 10);
        m.setPainter(w);
        m.setText("<html>Hi<br>there</html>");
        JLabel ref = new JLabel(m.text);
        ref.setFont(m.font);
        // The preferred size is the JLabel size for the same text and font, plus 4; after
        // setPainter it is also the model's width and height.
        diagram.geom.Bounds pref = ((PainterWrapper) w).getPreferredSize(m);
        assertEquals(ref.getPreferredSize().width + 4, pref.getWidth(), 0);
        assertEquals(ref.getPreferredSize().height + 4, pref.getHeight(), 0);
        assertEquals(pref.getWidth(), m.width, 0);
        assertEquals(pref.getHeight(), m.height, 0);
        assertTrue(m.getBox().contains(Ink.of(m).all()));

        // an icon taller than the content beside it, then wider than the content above it
        m.setIcon(LabelPainterTest.icon(12, 80));
        // Beside the content, width grows by the icon's 12 plus a gap of 4, and the icon is drawn
        // whole from (12, 12), the offset plus the inset of 2.
        assertEquals(pref.getWidth() + 12 + 4, m.width, 0);
        Ink ink = Ink.of(m);
        Rectangle red = ink.find(Color.RED.getRGB(), 0, 0, 300, 200);
        assertEquals(new Rectangle(12, 12, 12, 80), red);
        assertTrue(m.getBox().contains(red));
        // Requires black ink at or right of x 28, which is the icon's right edge at 24 plus the
        // gap of 4.
        assertTrue(ink.find(0, 28, 0, 300, 200).x >= 28);
        // Once the content is above it, a 200-wide icon is still drawn whole at (12, 12) and lies
        // inside the box.
        m.setHorizontalTextPosition((byte) 2);
        m.setIcon(LabelPainterTest.icon(200, 10));
        red = Ink.of(m).find(Color.RED.getRGB(), 0, 0, 300, 200);
        assertEquals(new Rectangle(12, 12, 200, 10), red);
        assertTrue(m.getBox().contains(red));
    }

    @Test
    public void rotatedPaintingBoxSelectionAndGraphicsState() {
        LabelModel m = LabelPainterTest.label("Hello world", 100, 80);
        assertTrue(m.getBox().contains(Ink.of(m).all()));
        // At 90 degrees the box swaps width and height, and the painted ink is taller than it is
        // wide.
        m.setRotationAngle(90);
        Rect box = m.getBox();
        assertEquals(m.height, box.width, 1e-9);
        assertEquals(m.width, box.height, 1e-9);
        Rectangle ink = Ink.of(m).all();
        assertTrue(ink.height > ink.width);

        // dots sit on the baseline: near the bottom when upright, near the top upside down
        m.setText("....");
        // Turned 180 degrees, INSTANCE paints the dots above the box centre, while the enabled
        // painter paints them below it.
        m.setRotationAngle(180);
        double cy = m.getBox().getCenterY();
        assertTrue(Ink.of(m).all().getCenterY() < cy);
        LabelPainter enabled = new LabelPainter();
        enabled.setEnabled(true);
        Bounds plain = LabelPainter.INSTANCE.getLayoutBounds(m);
        m.setPainter(enabled);
        assertTrue(Ink.of(m).all().getCenterY() > cy);
        Bounds turned = enabled.getLayoutBounds(m);
        // The enabled painter's anchor is the plain one mirrored in the box: x becomes width - x,
        // y becomes -height - y, and up y is 1.
        assertEquals(m.width - plain.getAnchorX(), turned.getAnchorX(), 1e-9);
        assertEquals(-m.height - plain.getAnchorY(), turned.getAnchorY(), 1e-9);
        assertEquals(1, turned.getUpY(), 0);

        m.setRotationAngle(0);
        // Upright again, with fill, outline and selection set, the expected pixels are yellow fill
        // inside at (101, 81), blue outline at x 100, white at 98 and black at 97 on the centre
        // row.
        m.setFillColor(Color.YELLOW);
        m.setOutlineColor(Color.BLUE);
        m.setSelected(true);
        // The graphics start with green, a 5-wide stroke and the identity transform, and paint
        // must hand all three back unchanged.
        Ink out = new Ink();
        out.g.setColor(Color.GREEN);
        BasicStroke stroke = new BasicStroke(5);
        out.g.setStroke(stroke);
        AffineTransform t = out.g.getTransform();
        m.paint(out.g);
        assertEquals(Color.GREEN, out.g.getColor());
        assertSame(stroke, out.g.getStroke());
        assertEquals(t, out.g.getTransform());
        int y = (int) m.getBox().getCenterY();
        assertEquals(Color.YELLOW.getRGB(), out.image.getRGB(101, 81));
        assertEquals(Color.BLUE.getRGB(), out.image.getRGB(100, y));
        assertEquals(Color.WHITE.getRGB(), out.image.getRGB(98, y));
        assertEquals(Color.BLACK.getRGB(), out.image.getRGB(97, y));
    }
}
