/*
 * Checks how TextPainter measures and paints: the size from a TextLayout, wrapping at an owner's
 * width, cropping to one row when too small, alignment of the layout anchor, and the bounds when
 * computeBounds is off. label() sets the painter before the text, so TextPainter does the
 * measuring.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.font.TextLayout;

import org.junit.Test;

import app.geom.Bounds;

public class TextPainterTest {

    static LabelModel label(String text) {
        LabelModel m = new LabelModel();
        m.setPainter(TextPainter.INSTANCE);
        m.setText(text);
        return m;
    }

    @Test
    public void wrapsCropsAndAligns() {
        LabelModel m = label("Hello world");
        TextLayout tl = new TextLayout(m.text, m.font, LabelModel.getDefaultFontRenderContext());
        // Width adds 4 and a further 3 to the TextLayout's advance, and height adds the same to
        // ascent + descent + leading.
        assertEquals(tl.getAdvance() + 4 + 3, m.width, 1e-3);
        assertEquals(tl.getAscent() + tl.getDescent() + tl.getLeading() + 4 + 3, m.height, 1e-3);
        double oneLine = m.height;

        // wrapped at the owner's width: the label keeps it, and painting wraps as measured
        Canvas node = new Canvas(10, 10, 88, 40);
        HtmlLabelModel h = new HtmlLabelModel();
        h.setPainter(TextPainter.INSTANCE);
        // With policy 1 and the label added to the 88-wide node, text set afterwards keeps width
        // 88 and wraps into more than two lines.
        h.setAutoSizePolicy((byte) 1);
        node.addLabel(h);
        h.setText("one two three four five six seven");
        assertEquals(88, h.width, 0);
        assertTrue(h.height > 2 * oneLine);
        // Making the label taller leaves the ink unchanged, so painting wraps just as measuring
        // did.
        Rectangle sized = Ink.of(h).all();
        h.setSize(88, 190);
        assertEquals(Ink.of(h).all(), sized);

        // too small: one row, cut with an ellipsis
        m.setText("a rather long text that does not fit");
        // At 60 by 20, the long text paints one band of rows and stays within 56 pixels, the width
        // less 4 of insets; at 100 by 100, three lines paint three bands.
        m.setSize(60, 20);
        Ink ink = Ink.of(m);
        assertEquals(1, ink.rows());
        assertTrue(ink.all().width <= 56);
        m.setText("ab\ncd\nef");
        m.setSize(100, 100);
        assertEquals(3, Ink.of(m).rows());

        m.setText("ab");
        m.setSize(100, 30);
        double adv = new TextLayout("ab", m.font, LabelModel.getDefaultFontRenderContext()).getAdvance();
        // Anchors for alignments 0, 1 and 2 in the 100-wide label: the left inset 2, centred
        // within the inner 96, and ending at the right inset at 98.
        double[] expected = {2, 2 + (96 - adv) / 2, 98 - adv};
        for (byte a = 0; a <= 2; a++) {
            m.setAlignment(a);
            assertEquals(expected[a], TextPainter.INSTANCE.getLayoutBounds(m).getAnchorX(), 1e-3);
        }
        // With computeBounds off, the anchor stays at (2, 2 - height) and the width is 0.
        m.computeBounds = false;
        Bounds none = TextPainter.INSTANCE.getLayoutBounds(m);
        assertEquals(2, none.getAnchorX(), 0);
        assertEquals(2 - 30, none.getAnchorY(), 0);
        assertEquals(0, none.getWidth(), 0);
    }
}
