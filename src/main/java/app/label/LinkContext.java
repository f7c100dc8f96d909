package app.label;

import javax.swing.text.Element;

/**
 * A hyperlink of an HTML label: its href and the document element it covers. Both are null for
 * "no link".
 */
class LinkContext {
    String href;
    Element element;

    /**
     * Only the href is set here; the element stays null until assigned.
     */
    LinkContext(String href) {
        this.href = href;
    }
}
