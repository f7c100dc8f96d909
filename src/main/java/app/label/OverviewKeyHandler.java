/*
 * Zooms and pans the view of an Overview when a key is pressed: plus and minus scale the zoom by
 * 1.25, and the arrow keys recentre the view by half the viewport. Key typed and key released
 * events are ignored.
 */
package app.label;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

/**
 * An AWT {@link java.awt.event.KeyListener} that lets the user zoom and pan an {@link Overview} with the keyboard.
 */
class OverviewKeyHandler implements KeyListener {
  private final Overview overview;

  OverviewKeyHandler(final Overview overview) {
    this.overview = overview;
  }

  public void keyTyped(final KeyEvent e) {
    // empty
  }

  public void keyReleased(final KeyEvent e) {
    // empty
  }

  public void keyPressed(final KeyEvent e) {
    // Only the exact value Boolean.TRUE enables navigation; a missing property or any other value
    // makes every key do nothing.
    if (!Boolean.TRUE.equals(overview.getClientProperty("Overview.AllowKeyboardNavigation"))) {
      return;
    }

    switch (e.getKeyCode()) {
      case KeyEvent.VK_ADD:
        // Zoom 2.0 becomes 2.5, and minus turns 2.5 back into 2.0; updateView is called after each
        // zoom change.
        overview.view.setZoom(overview.view.getZoom() * 1.25d);
        overview.view.updateView();
        break;
      case KeyEvent.VK_SUBTRACT:
        overview.view.setZoom(overview.view.getZoom() / 1.25d);
        overview.view.updateView();
        break;
      case KeyEvent.VK_UP: {
        final Point2D pt = overview.view.getCenter();
        // Dividing by zoom turns half the viewport into world units: 400 pixels high at zoom 2
        // moves the centre up by 100.
        overview.focusView(pt.getX(), pt.getY() - (.5d * overview.view.getViewportSize().getHeight() / overview.view.getZoom()), .5d);
        break;
      }
      case KeyEvent.VK_DOWN: {
        final Point2D pt = overview.view.getCenter();
        overview.focusView(pt.getX(), pt.getY() + (.5d * overview.view.getViewportSize().getHeight() / overview.view.getZoom()), .5d);
        break;
      }
      case KeyEvent.VK_LEFT: {
        final Point2D pt = overview.view.getCenter();
        overview.focusView(pt.getX() - (.5d * overview.view.getViewportSize().getWidth() / overview.view.getZoom()), pt.getY(), .5d);
        break;
      }
      case KeyEvent.VK_RIGHT: {
        final Point2D pt = overview.view.getCenter();
        overview.focusView(pt.getX() + (.5d * overview.view.getViewportSize().getWidth() / overview.view.getZoom()), pt.getY(), .5d);
        break;
      }
    }
  }
}
