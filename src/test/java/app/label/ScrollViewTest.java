/*
 * Tests ScrollView's scroll bars, its event forwarding and an empty CanvasPanel. Viewport counts
 * refresh() calls, so the first test can tell a bar moved by the user from one the view sets while
 * adjusting. The second test collects a wheel event from ScrollHandler and child changes from
 * ContainerHost in one log, then paints a panel.
 */
package app.label;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

public class ScrollViewTest {

    static class Viewport extends ScrollViewport {
        int refreshes;

        void refresh() {
            refreshes++;
        }
    }

    @Test
    public void scrollBarsMoveViewportUnlessAdjusting() {
        Viewport port = new Viewport();
        ScrollView view = new ScrollView(port);
        port.setSize(100, 50);
        port.scrollTo(5, 7);
        // Each bar move sets one coordinate of the viewport position and refreshes once.
        ScrollView.getHorizontalBar(view).setValue(40);
        assertEquals(new Point(40, 7), port.position);
        assertEquals(1, port.refreshes);
        ScrollView.getVerticalBar(view).setValue(90);
        assertEquals(new Point(40, 90), port.position);
        assertEquals(2, port.refreshes);
        // the zoom keeps the centre (90, 115) and sets the bars while adjusting
        view.setZoom(2);
        // The position becomes (130, 205) and the horizontal bar follows it, yet refreshes stays
        // at 2 because the bars are set while adjusting.
        assertEquals(new Point(130, 205), port.position);
        assertEquals(130, ScrollView.getHorizontalBar(view).getValue());
        assertEquals(2, port.refreshes);
        // With width 0, a bar move still sets the position but no longer refreshes.
        port.setSize(0, 50);
        ScrollView.getHorizontalBar(view).setValue(11);
        assertEquals(new Point(11, 205), port.position);
        assertEquals(2, port.refreshes);
    }

    @Test
    public void forwardersAndEmptyPanel() {
        final List log = new ArrayList();
        ScrollView view = new ScrollView();
        // Constructing the handler is enough for it to receive wheel events dispatched to the
        // view's viewport.
        new ScrollHandler(view) {
            void mouseWheelMoved(MouseWheelEvent event) {
                log.add(event);
            }
        };
        ScrollViewport port = ScrollView.getViewport(view);
        MouseWheelEvent wheel = new MouseWheelEvent(port, MouseEvent.MOUSE_WHEEL, 0, 0, 1, 1, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1);
        port.dispatchEvent(wheel);
        // ContainerHost reports each added and removed child, in order.
        ContainerHost host = new ContainerHost() {
            void childAdded(Component child) {
                log.add("+" + child.getName());
            }

            void childRemoved(Component child) {
                log.add("-" + child.getName());
            }
        };
        JLabel label = new JLabel();
        label.setName("L");
        host.add(label);
        host.remove(label);
        assertEquals(Arrays.asList(wheel, "+L", "-L"), log);

        // An opaque panel with a red background still leaves (2, 2) fully transparent, 0.
        CanvasPanel panel = new CanvasPanel(view);
        panel.setOpaque(true);
        panel.setBackground(Color.RED);
        panel.setSize(4, 4);
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        panel.paint(image.createGraphics());
        assertEquals(0, image.getRGB(2, 2));
    }
}
