package app.label;

import javax.swing.JComponent;

/**
 * Small view that steers a scroll view. With the client property
 * "Overview.AllowKeyboardNavigation" set to Boolean.TRUE, keys zoom and pan the view.
 */
class Overview extends JComponent {

    final ScrollView view;

    Overview(ScrollView view) {
        this.view = view;
        // Focusable so the key handler receives key events.
        setFocusable(true);
        addKeyListener(new OverviewKeyHandler(this));
    }

    /**
     * Centres the view on the world point (x, y) at once; f is not used.
     */
    void focusView(double x, double y, double f) {
        // Scrolls and repaints at once; the zoom is left unchanged.
        view.setCenter(x, y);
    }
}
