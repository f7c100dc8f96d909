package app.label;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Edits the text of a widget in a text field. Replacing the edited widget detaches the active
 * widget from the old one and cancels editing in progress.
 */
class TextEditor extends JComponent {

    private Widget widget;
    private Widget activeWidget;
    private JTextField field;

    TextEditor() {
        // The listener hears each setWidget call whose new widget differs from the old.
        addPropertyChangeListener("widget", new TextEditListener(this));
    }

    void setWidget(Widget widget) {
        Widget old = this.widget;
        this.widget = widget;
        // No event fires when old and new are equal, so setting the same widget again does
        // nothing.
        firePropertyChange("widget", old, widget);
    }

    /**
     * Shows a text field holding the text.
     */
    void startEditing(String text) {
        field = new JTextField(text);
        // Sized once to the editor; later resizes do not reach the field.
        field.setSize(getSize());
        add(field);
    }

    boolean isEditing() {
        return field != null;
    }

    /**
     * Removes the text field; its text is dropped.
     */
    void cancelEditing() {
        remove(field);
        // Clearing the field makes isEditing false.
        field = null;
        repaint();
    }

    static Widget activeWidget(TextEditor editor) {
        return editor.activeWidget;
    }

    static void setActiveWidget(TextEditor editor, Widget widget) {
        editor.activeWidget = widget;
    }
}
