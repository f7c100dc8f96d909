/*
 * Hands every mouse wheel event unchanged to one ScrollHandler, letting that handler be registered
 * where a MouseWheelListener is expected.
 */
package app.label;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Forwards mouse wheel events to a scroll handler.
 */
class MouseWheelForwarder implements MouseWheelListener {
   private final ScrollHandler handler;
   
   MouseWheelForwarder(final ScrollHandler handler) {
      this.handler = handler;
   }
   
   public void mouseWheelMoved(final MouseWheelEvent event) {
      handler.mouseWheelMoved(event);
   }
}
