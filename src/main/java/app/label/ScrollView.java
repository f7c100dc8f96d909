package app.label;

import java.awt.Dimension;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JScrollBar;

/**
 * A zoomable view of a world with two scroll bars. The viewport's position is the view
 * coordinate of its top left corner; world coordinates are view coordinates divided by the zoom.
 */
public class ScrollView extends JComponent implements ViewContext {

    private final JScrollBar horizontalBar = new JScrollBar(JScrollBar.HORIZONTAL);
    private final JScrollBar verticalBar = new JScrollBar(JScrollBar.VERTICAL);
    private final ScrollViewport viewport;
    private final CanvasPanel corner = new CanvasPanel(this);
    /**
     * Set while updateScrollBars moves the bars from code; read through isAdjusting.
     */
    private boolean adjusting;
    /**
     * View pixels per world unit: at 2.0 world point 10 is view pixel 20.
     */
    private double zoom = 1.0;

    public ScrollView() {
        this(new ScrollViewport());
    }

    ScrollView(ScrollViewport viewport) {
        this.viewport = viewport;
        add(viewport);
        add(horizontalBar);
        add(verticalBar);
        add(corner);
        ScrollAdjustmentListener listener = new ScrollAdjustmentListener(this);
        horizontalBar.addAdjustmentListener(listener);
        verticalBar.addAdjustmentListener(listener);
        // Registers itself as a wheel listener on the viewport; no reference to it is kept here.
        new ScrollHandler(this);
    }

    public double getZoom() {
        return zoom;
    }

    /**
     * Sets the zoom; the world point at the centre of the viewport stays there. The view is not
     * repainted, see {@link #updateView()}.
     */
    public void setZoom(double zoom) {
        // Taken before the zoom changes, so the centre is in old-zoom world coordinates.
        Point2D center = getCenter();
        this.zoom = zoom;
        scrollToCenter(center.getX(), center.getY());
    }

    /**
     * The world coordinates of the viewport's centre.
     */
    public Point2D getCenter() {
        // Position (100, 50), a 200x100 viewport and zoom 2 give ((100 + 100) / 2, (50 + 50) / 2)
        // = (100, 50).
        return new Point2D.Double((viewport.position.x + viewport.getWidth() / 2.0) / zoom,
                (viewport.position.y + viewport.getHeight() / 2.0) / zoom);
    }

    /**
     * Scrolls so that the world point (x, y) is at the centre of the viewport.
     */
    public void setCenter(double x, double y) {
        scrollToCenter(x, y);
        updateView();
    }

    private void scrollToCenter(double x, double y) {
        // Inverse of getCenter: world x 100 at zoom 2 in a 200-wide viewport gives position 200 -
        // 100 = 100.
        viewport.scrollTo((int) Math.round(x * zoom - viewport.getWidth() / 2.0),
                (int) Math.round(y * zoom - viewport.getHeight() / 2.0));
        updateScrollBars();
    }

    /**
     * The size of the viewport in pixels.
     */
    public Dimension getViewportSize() {
        return viewport.getSize();
    }

    public void updateView() {
        viewport.refresh();
    }

    public void doLayout() {
        // The bars take their preferred thickness and the viewport gets the rest.
        int barWidth = verticalBar.getPreferredSize().width;
        int barHeight = horizontalBar.getPreferredSize().height;
        int w = getWidth() - barWidth;
        int h = getHeight() - barHeight;
        viewport.setBounds(0, 0, w, h);
        horizontalBar.setBounds(0, h, w, barHeight);
        verticalBar.setBounds(w, 0, barWidth, h);
        corner.setBounds(w, h, barWidth, barHeight);
        // Extents depend on the viewport size, so the bars follow every layout.
        updateScrollBars();
    }

    /**
     * Moves the bars to the viewport's position without scrolling again; each bar's range grows
     * to take in the viewport.
     */
    private void updateScrollBars() {
        adjusting = true;
        setBar(horizontalBar, viewport.position.x, viewport.getWidth());
        setBar(verticalBar, viewport.position.y, viewport.getHeight());
        adjusting = false;
    }

    private static void setBar(JScrollBar bar, int value, int extent) {
        // Minimum and maximum only grow: scrolling to -30 with minimum 0 makes the minimum -30,
        // and scrolling back keeps it.
        bar.setValues(value, extent, Math.min(bar.getMinimum(), value),
                Math.max(bar.getMaximum(), value + extent));
    }

    static boolean isAdjusting(ScrollView view) {
        return view.adjusting;
    }

    static JScrollBar getHorizontalBar(ScrollView view) {
        return view.horizontalBar;
    }

    static JScrollBar getVerticalBar(ScrollView view) {
        return view.verticalBar;
    }

    static ScrollViewport getViewport(ScrollView view) {
        return view.viewport;
    }
}
