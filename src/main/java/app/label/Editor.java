package app.label;

import javax.swing.JComponent;

/**
 * Edits a widget. While active, the editor's own widget is attached to the edited one; when the
 * edited widget is replaced, the active widget is detached from the old one.
 */
class Editor extends JComponent {

    private Widget widget;
    private Widget activeWidget;

    Editor() {
        addPropertyChangeListener("widget", new EditorChangeListener(this));
    }

    void setWidget(Widget widget) {
        Widget old = this.widget;
        this.widget = widget;
        // Reaches the listener added in the constructor. No event is fired when the old and new
        // widget are equal.
        firePropertyChange("widget", old, widget);
    }

    void refresh() {
        revalidate();
        repaint();
    }

    /**
     * Static access lets the change listener read and set the active widget.
     */
    static Widget activeWidget(Editor editor) {
        return editor.activeWidget;
    }

    static void setActiveWidget(Editor editor, Widget widget) {
        editor.activeWidget = widget;
    }
}
