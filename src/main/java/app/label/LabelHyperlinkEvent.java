package app.label;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Element;

/**
 * A hyperlink event from a link in a label's text.
 */
public class LabelHyperlinkEvent extends HyperlinkEvent {

    /**
     * transient: the label is not serialized, so after deserialization getLabel returns null.
     */
    private final transient LabelModel label;

    public LabelHyperlinkEvent(Object source, EventType type, URL url, String description, Element element, LabelModel label) {
        super(source, type, url, description, element);
        this.label = label;
    }

    /** The label whose link the event is about. */
    public LabelModel getLabel() {
        return label;
    }
}
