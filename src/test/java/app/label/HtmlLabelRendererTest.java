/*
 * Tests HtmlLabelRenderer on the Swing event thread. Preferred content size matches a JLabel with
 * the same text and font until the label belongs to a canvas under auto-size policy 3, where it
 * becomes the canvas size minus 4 in each dimension. Under policy 1 with an icon, only the width
 * is tied to the owner and it shrinks further. The link tests send mouse events at fixed x
 * positions to installLinkHandling, once for each renderer mode. They expect one entered, exited
 * and activated event per pass, and the shared editor pane's listener list must be the same
 * afterwards.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.geom.Dimension2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.junit.Test;

public class HtmlLabelRendererTest {

    final List events = new ArrayList();
    final HyperlinkListener listener = new HyperlinkListener() {
        public void hyperlinkUpdate(HyperlinkEvent e) {
            events.add(e.getEventType() + " " + e.getURL() + " " + e.getDescription());
        }
    };

    static HtmlLabelModel label(String text) {
        HtmlLabelModel m = new HtmlLabelModel();
        m.setPainter(Painter.wrap(new HtmlLabelRenderer()));
        m.setText(text);
        return m;
    }

    /** Moves onto the link, within it, onto plain text, then clicks the link. */
    void mouse(HtmlLabelRenderer r, HtmlLabelModel m) {
        // x 6 and 8 fall inside the link, so the second move produces no event; width minus 4 lies
        // on plain text and gives the exit, and the click at 6 activates.
        int[][] steps = {{MouseEvent.MOUSE_MOVED, 6}, {MouseEvent.MOUSE_MOVED, 8},
            {MouseEvent.MOUSE_MOVED, (int) m.width - 4}, {MouseEvent.MOUSE_CLICKED, 6}};
        for (int i = 0; i < steps.length; i++) {
            r.installLinkHandling(m, new ViewMouseEvent(this, steps[i][0], 0, 0, steps[i][1], m.height / 2,
                    1, false, MouseEvent.BUTTON1), listener);
        }
    }

    @Test
    public void contentSizeGrowsToOwner() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                HtmlLabelRenderer r = new HtmlLabelRenderer();
                HtmlLabelModel m = label("<html>Hi</html>");
                JLabel ref = new JLabel(m.text);
                ref.setFont(m.font);
                assertEquals(ref.getPreferredSize(), r.getPreferredContentSize(m));
                m.setAutoSizePolicy((byte) 3);
                assertEquals(ref.getPreferredSize(), r.getPreferredContentSize(m));
                new Canvas(0, 0, 300, 200).addLabel(m);
                // Inside a 300 by 200 canvas, policy 3 gives 300 - 4 and 200 - 4.
                assertEquals(new Dimension(296, 196), r.getPreferredContentSize(m));
                m.setAutoSizePolicy((byte) 1);
                m.setIcon(LabelPainterTest.ICON);
                Dimension2D d = r.getPreferredContentSize(m);
                // With the icon and policy 1, the width narrows to 276 and the height stays the
                // JLabel's.
                assertEquals(300 - 4 - 16 - 4, d.getWidth(), 0);
                assertEquals(ref.getPreferredSize().height, d.getHeight(), 0);
            }
        });
    }

    @Test
    public void linkEventsInLabelAndPaneMode() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                HtmlLabelModel m = label("<html><a href='http://example.org/x'>link</a> plain text</html>");
                List expected = Arrays.asList("ENTERED http://example.org/x http://example.org/x",
                        "EXITED http://example.org/x http://example.org/x",
                        "ACTIVATED http://example.org/x http://example.org/x");
                mouse(new HtmlLabelRenderer(), m);
                assertEquals(expected, events);

                events.clear();
                HtmlLabelRenderer pane = new HtmlLabelRenderer(null);
                // Pane mode uses the cached editor pane, so any listener it adds for an event must
                // be removed again.
                List before = Arrays.asList(ViewCache.get().editorPane.getHyperlinkListeners());
                mouse(pane, m);
                assertEquals(expected, events);
                assertEquals(before, Arrays.asList(ViewCache.get().editorPane.getHyperlinkListeners()));

                events.clear();
                m.setText("<html><a href='rel.html'>link</a> plain text</html>");
                mouse(new HtmlLabelRenderer(), m);
                // A relative href has no base to resolve against, so the event's URL is null while
                // its description keeps the raw text.
                assertTrue(events.contains("ENTERED null rel.html"));
            }
        });
    }
}
