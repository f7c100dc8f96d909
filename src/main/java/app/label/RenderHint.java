package app.label;

import java.awt.Graphics2D;

/**
 * Sets rendering hints on the graphics a scroll view paints with.
 */
interface RenderHint {

    /**
     * Anti-aliasing on, with the desktop's font hints where the toolkit has them.
     */
    RenderHint DESKTOP_ANTIALIASING = new DesktopAntiAliasing(null);

    /**
     * Changes the given graphics in place for the given view.
     */
    void apply(ScrollView view, Graphics2D context);
}
