/*
 * Checks how a LabelModel lays out and paints plain text, an icon and HTML. It compares the width,
 * height and Bounds that LabelPainter.INSTANCE reports with the pixels Ink finds after painting.
 * Each test builds a label through label() and then changes one property at a time, re-reading
 * width, height or layout at once, so the assertions expect each setter to recompute the size. The
 * expected numbers assume an inset of 2 on each side, 4 in all, and a gap of 4 between icon and
 * text.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.junit.Test;

import app.geom.Bounds;
import app.geom.Rect;

public class LabelPainterTest {

    /** A 16 x 16 red square. */
    static final Icon ICON = icon(16, 16);

    /** A red rectangle of the given size. */
    static Icon icon(final int width, final int height) {
        // The icon fills exactly width by height at the position it is given, so its red pixels
        // show where the painter placed it.
        return new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                g.setColor(Color.RED);
                g.fillRect(x, y, width, height);
            }

            public int getIconWidth() {
                return width;
            }

            public int getIconHeight() {
                return height;
            }
        };
    }

    /**
     * The offset is set before the text, and the Ink checks below treat (10, 10) as the label's
     * top-left corner in image pixels.
     */
    static LabelModel label(String text, double x, double y) {
        LabelModel m = new LabelModel();
        m.setOffset(x, y);
        m.setText(text);
        return m;
    }

    @Test
    public void plainTextLinesAndAlignment() {
        LabelModel m = label("Hello", 10, 10);
        // One line of plain text gives a single TextLine, and the label size is that line's
        // advance and its ascent plus descent, each plus 4 for the insets.
        TextLine one = (TextLine) m.layout;
        assertEquals(one.width + 4, m.width, 1e-6);
        assertEquals(one.ascent + one.descent + 4, m.height, 1e-6);
        double oneHeight = m.height;
        // Line breaks turn layout into a List with one TextLine per line, so "a\n\nb" gives three
        // entries, and the empty middle line is stored as a single space.
        m.setText("a\n\nb");
        assertEquals(3, ((List) m.layout).size());
        assertEquals(" ", ((TextLine) ((List) m.layout).get(1)).text);
        m.setText("WW\nWWWWWWWWWW");
        assertTrue(m.height > oneHeight);
        // mid splits the painted label into an upper half holding the short first line and a lower
        // half holding the long second one; find with rgb 0 boxes the black ink in each half.
        int mid = (int) (10 + m.height / 2);
        for (byte a = 0; a <= 2; a++) {
            m.setAlignment(a);
            Ink ink = Ink.of(m);
            Rectangle shortLine = ink.find(0, 0, 0, 300, mid);
            Rectangle longLine = ink.find(0, 0, mid, 300, 200);
            // Alignment 0 lines up the left edges, 1 centres the short line on the label's middle,
            // and 2 lines up the right edges; the tolerances of 1 or 2 pixels allow for rounding
            // to whole pixels.
            if (a == 0) {
                assertEquals(longLine.x, shortLine.x, 1);
            } else if (a == 1) {
                assertEquals(10 + m.width / 2, shortLine.getCenterX(), 2);
            } else {
                assertEquals(longLine.getMaxX(), shortLine.getMaxX(), 2);
            }
        }
    }

    @Test
    public void underlineColourVisibilityFixedSizeAndHits() {
        LabelModel m = label("Hello", 10, 10);
        m.setUnderlineText(true);
        // With the underline on, the lowest painted row is expected at 10 + height - 2, just
        // inside the bottom inset; getMaxY() - 1 turns the exclusive edge into that row.
        assertEquals(10 + m.height - 2, Ink.of(m).all().getMaxY() - 1, 1);
        // A null text colour and a hidden label both paint nothing, so all() finds no pixel and
        // returns null.
        m.setTextColor(null);
        assertNull(Ink.of(m).all());
        m.setTextColor(Color.BLACK);
        m.setVisible(false);
        assertNull(Ink.of(m).all());
        // While the label is hidden, the layout bounds are still expected at anchor (2, 2 -
        // height), with width 0.
        Bounds b = LabelPainter.INSTANCE.getLayoutBounds(m);
        assertEquals(2, b.getAnchorX(), 0);
        assertEquals(2 - m.height, b.getAnchorY(), 0);
        assertEquals(0, b.getWidth(), 0);

        // Under auto-size policy 4 the size from setContentSize stays, and a later setText leaves
        // width 77 and height 33.
        m.setAutoSizePolicy((byte) 4);
        m.setContentSize(77, 33);
        m.setText("Another text");
        assertEquals(77, m.width, 0);
        assertEquals(33, m.height, 0);

        Rect box = m.getBox();
        // A rectangle with negative width and height is empty, so includeBounds is expected to
        // replace it with the label box rather than join the two.
        Rectangle2D r = new Rectangle2D.Double(0, 0, -1, -1);
        LabelPainter.INSTANCE.includeBounds(m, r);
        assertEquals(box, r);
        // A non-empty rectangle is joined instead: starting from (-10, -10), the union reaches the
        // box's far corner, giving width maxX + 10 and height maxY + 10.
        r.setRect(-10, -10, 5, 5);
        LabelPainter.INSTANCE.includeBounds(m, r);
        assertEquals(new Rectangle2D.Double(-10, -10, box.getMaxX() + 10, box.getMaxY() + 10), r);
        // Hit testing is true at the box centre and false one unit left of the box's left edge.
        assertTrue(LabelPainter.INSTANCE.containsPoint(m, box.getCenterX(), box.getCenterY()));
        assertFalse(LabelPainter.INSTANCE.containsPoint(m, box.x - 1, box.getCenterY()));
    }

    @Test
    public void iconBesideAboveAndBelowText() {
        LabelModel m = label("Text", 10, 10);
        TextLine t = (TextLine) m.layout;
        double th = t.ascent + t.descent;
        m.setIcon(ICON);
        // text right of the icon, centred
        assertEquals(t.width + 16 + 4 + 4, m.width, 1e-6);
        assertEquals(Math.max(th, 16) + 4, m.height, 1e-6);
        // getBounds gives the icon's box; its anchor y is the icon's lower edge (2 + a centring
        // offset + 16) minus the label height. The centring offset is (th - 16) / 2 when the text
        // is taller than the icon and 0 otherwise.
        Bounds icon = LabelPainter.INSTANCE.getBounds(m);
        assertEquals(2, icon.getAnchorX(), 1e-6);
        assertEquals(2 + Math.max(0, (th - 16) / 2) + 16 - m.height, icon.getAnchorY(), 1e-6);
        // The text starts at 22, which is 2 of inset + 16 of icon + 4 of gap.
        assertEquals(22, LabelPainter.INSTANCE.getLayoutBounds(m).getAnchorX(), 1e-6);
        // Painted at offset (10, 10), the red pixels start at x 12. Their top row is 10 plus the
        // icon's top, which is recovered from the box as anchor y + height - 16.
        assertEquals(new Rectangle(12, (int) (10 + icon.getAnchorY() + m.height - 16), 16, 16),
                Ink.of(m).find(Color.RED.getRGB(), 0, 0, 300, 200));
        // text left of the icon
        m.setHorizontalTextPosition((byte) 8);
        // Horizontal position 8 puts the icon after the text, at x 2 + text advance + 4, and moves
        // the text back to the inset at 2.
        assertEquals(2 + t.width + 4, LabelPainter.INSTANCE.getBounds(m).getAnchorX(), 1e-6);
        assertEquals(2, LabelPainter.INSTANCE.getLayoutBounds(m).getAnchorX(), 1e-6);
        // text above the icon
        m.setHorizontalTextPosition((byte) 2);
        m.setVerticalTextPosition((byte) 1);
        // With the text above the icon, width is the wider of text and icon plus 4, and height is
        // text + 16 + a gap of 4 + insets of 4.
        assertEquals(Math.max(t.width, 16) + 4, m.width, 1e-6);
        assertEquals(th + 16 + 4 + 4, m.height, 1e-6);
        // The icon is centred under the text at x 2 + (advance - 16) / 2; its anchor y of -2 puts
        // its lower edge 2 above the label's bottom.
        icon = LabelPainter.INSTANCE.getBounds(m);
        assertEquals(2 + (t.width - 16) / 2, icon.getAnchorX(), 1e-6);
        assertEquals(-2, icon.getAnchorY(), 1e-6);
        // text below the icon
        m.setVerticalTextPosition((byte) 4);
        // With the text below, the icon's lower edge is 2 + 16 from the top. The text's top
        // (anchor y + height - text height) follows after the gap, at 2 + 16 + 4.
        assertEquals(2 + 16 - m.height, LabelPainter.INSTANCE.getBounds(m).getAnchorY(), 1e-6);
        Bounds text = LabelPainter.INSTANCE.getLayoutBounds(m);
        assertEquals(2 + 16 + 4, text.getAnchorY() + m.height - text.getHeight(), 1e-6);
    }

    @Test
    public void htmlTextThroughSwingLabel() {
        LabelModel m = label("<html>Hi</html>", 10, 10);
        // HTML text is not split into TextLines, so layout stays null; the size is expected to
        // match a JLabel with the same font and text, plus 4.
        assertNull(m.layout);
        JLabel ref = new JLabel();
        ref.setFont(m.font);
        ref.setText(m.text);
        assertEquals(ref.getPreferredSize().width + 4, m.width, 0);
        assertEquals(ref.getPreferredSize().height + 4, m.height, 0);
        Rectangle ink = Ink.of(m).all();
        // The painted HTML stays inside the label box, and a <br> adds a second line and so more
        // height.
        assertTrue(m.getBox().contains(ink));
        double oneLine = m.height;
        m.setText("<html>Hi<br>there</html>");
        assertTrue(m.height > oneLine);
        // With htmlEnabled cleared, the same markup is laid out as one plain TextLine and kept
        // verbatim. The flag is static, so the finally block restores it for the tests that
        // follow.
        LabelModel.htmlEnabled = false;
        try {
            m.setText("<html>Hi</html>");
            assertTrue(((TextLine) m.layout).text.contains("<html>"));
        } finally {
            LabelModel.htmlEnabled = true;
        }
    }
}
