package app.label;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself within bounds. Bounds with a negative width or height are empty.
 */
public interface Drawable {

    void paint(Graphics2D g);

    /**
     * A negative width or height marks empty bounds.
     */
    Rectangle getBounds();
}
