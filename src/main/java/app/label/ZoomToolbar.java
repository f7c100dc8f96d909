package app.label;

import javax.swing.JToolBar;

/**
 * Tool bar that zooms a view and shows its zoom as a percentage.
 */
class ZoomToolbar extends JToolBar {

    private final ScrollView view;
    private final ZoomController controller = new ZoomController();

    ZoomToolbar(ScrollView view) {
        this.view = view;
        add(new ZoomOutAction(this, "Zoom Out"));
        add(ZoomController.getComboBox(controller));
        // Shows the view's zoom before any change.
        controller.setZoom(view.getZoom());
    }

    double getZoom() {
        return view.getZoom();
    }

    /**
     * Zooms and repaints the view, and shows the zoom.
     */
    void setZoom(double zoom) {
        // The view is zoomed and repainted before the shown value changes.
        view.setZoom(zoom);
        view.updateView();
        controller.setZoom(zoom);
    }
}
