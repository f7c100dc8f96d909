package app.graph.force;

import java.util.EventObject;

/**
 * An event of a layout, sent to {@link LayoutListener}s.
 */
class LayoutEvent extends EventObject {

    LayoutEvent(Object source) {
        // EventObject rejects a null source with an IllegalArgumentException.
        super(source);
    }
}
