package app.graph.force;

import java.util.EventListener;

/**
 * Receives layout events.
 */
public interface LayoutListener extends EventListener {
    /**
     * Invoked with a layout event.
     */
    void onChange(LayoutEvent event);
}
