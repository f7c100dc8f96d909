/*
 * Checks that an Overview's first key listener changes the ScrollView's zoom and centre only once
 * the client property Overview.AllowKeyboardNavigation is TRUE. updates counts calls to
 * updateView, and press sends a KEY_PRESSED event straight to that listener.
 */
package app.label;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class OverviewKeyHandlerTest {

    int updates;

    void press(Overview overview, int key) {
        overview.getKeyListeners()[0].keyPressed(
                new KeyEvent(overview, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void keysZoomAndPanOnlyWhenAllowed() {
        ScrollView view = new ScrollView() {
            public void updateView() {
                updates++;
            }
        };
        ScrollView.getViewport(view).setSize(300, 400);
        view.setZoom(2);
        view.setCenter(50, 60);
        Overview overview = new Overview(view);
        // The counter is reset after setup so that only key-driven updates count; without the
        // property, keys change neither the zoom nor the counter.
        updates = 0;
        press(overview, KeyEvent.VK_ADD);
        press(overview, KeyEvent.VK_UP);
        assertEquals(2.0, view.getZoom(), 0);
        assertEquals(0, updates);

        overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        // Add raises the zoom from 2 to 2.5 with one view update, and subtract brings it back to
        // 2.
        press(overview, KeyEvent.VK_ADD);
        assertEquals(2.5, view.getZoom(), 0);
        assertEquals(1, updates);
        press(overview, KeyEvent.VK_SUBTRACT);
        assertEquals(2.0, view.getZoom(), 0);
        // In a 300 by 400 viewport at zoom 2, up moves the centre's y from 60 to -40, and right
        // moves x from 50 to 125 while leaving y alone.
        press(overview, KeyEvent.VK_UP);
        assertEquals(-40.0, view.getCenter().getY(), 0);
        press(overview, KeyEvent.VK_RIGHT);
        assertEquals(125.0, view.getCenter().getX(), 0);
        assertEquals(-40.0, view.getCenter().getY(), 0);
    }
}
