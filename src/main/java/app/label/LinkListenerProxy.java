package app.label;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Passes the hyperlink events of an editor pane that renders a label on to a listener, as label
 * events with the source of the view event that caused them.
 */
class LinkListenerProxy implements HyperlinkListener {
    private final HyperlinkListener listener;
    private final ViewMouseEvent event;
    private final LabelModel model;

    LinkListenerProxy(HyperlinkHandler handler, HyperlinkListener listener, ViewMouseEvent event, LabelModel model) {
        this.listener = listener;
        this.event = event;
        this.model = model;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        // The label event takes its source from the view event, not from the editor pane, and
        // carries the label's model.
        listener.hyperlinkUpdate(new LabelHyperlinkEvent(event.getSource(), e.getEventType(), e.getURL(),
                e.getDescription(), e.getSourceElement(), model));
    }
}
