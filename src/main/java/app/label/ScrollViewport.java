package app.label;

import java.awt.Point;

/**
 * The visible part of a scroll view.
 */
class ScrollViewport extends ContainerHost {

    /**
     * The view coordinate of the top left corner.
     */
    public final Point position = new Point();

    void scrollTo(int x, int y) {
        // Only moves the position; refresh is needed to repaint.
        position.setLocation(x, y);
    }

    void refresh() {
        repaint();
    }
}
