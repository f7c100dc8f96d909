/*
 * Checks that the toolbar's first component, a zoom-out button, halves the view's zoom with one
 * view update, and that its second, a combo box, shows the zoom as a percentage with one decimal.
 */
package app.label;

import static org.junit.Assert.assertEquals;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.Test;

public class ZoomToolbarTest {

    int updates;

    @Test
    public void zoomOutHalvesRepaintsAndShowsTenthsOfPercent() {
        // Counts updateView calls in place of redrawing the view.
        ScrollView view = new ScrollView() {
            public void updateView() {
                updates++;
            }
        };
        ZoomToolbar toolbar = new ZoomToolbar(view);
        JComboBox combo = (JComboBox) toolbar.getComponent(1);
        assertEquals("100.0%", combo.getSelectedItem());
        toolbar.setZoom(2);
        // Resets the counter so that only updates from the click are counted.
        updates = 0;
        ((JButton) toolbar.getComponent(0)).doClick();
        assertEquals(1.0, view.getZoom(), 0);
        assertEquals(1, updates);
        assertEquals("100.0%", combo.getSelectedItem());
        toolbar.setZoom(1.005);
        assertEquals("100.5%", combo.getSelectedItem());
        // A zoom of 0.005 is shown as 0.5%, so the tenth of a percent stays visible.
        toolbar.setZoom(0.005);
        assertEquals("0.5%", combo.getSelectedItem());
    }
}
