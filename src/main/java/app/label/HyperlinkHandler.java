package app.label;

import javax.swing.event.HyperlinkListener;

/**
 * Turns view mouse events over a label into hyperlink events.
 */
public interface HyperlinkHandler {

    /**
     * listener receives the events for links in model's text.
     */
    void installLinkHandling(LabelModel model, ViewMouseEvent event, HyperlinkListener listener);
}
