package app.label;

import java.beans.PropertyChangeSupport;

import javax.swing.JComboBox;

/**
 * Shows a zoom as a percentage in an editable combo box.
 */
class ZoomController {

    private final JComboBox comboBox = new JComboBox();
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    /**
     * The zoom in tenths of a percent.
     */
    private int percentage;

    ZoomController() {
        comboBox.setEditable(true);
        support.addPropertyChangeListener("percentage", new PercentageListener(this));
    }

    void setZoom(double zoom) {
        int old = percentage;
        // Zoom 1.25 gives 1250.
        percentage = (int) Math.round(zoom * 1000);
        // PropertyChangeSupport fires nothing when old equals new, so a zoom that rounds to the
        // same value sends no event.
        support.firePropertyChange("percentage", old, percentage);
    }

    static JComboBox getComboBox(ZoomController controller) {
        return controller.comboBox;
    }
}
