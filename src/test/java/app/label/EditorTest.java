/*
 * Checks what Editor.setWidget does to the active widget. When the editor already has a widget,
 * replacing it makes that widget detach the active one and clears the active widget, and the
 * editor is refreshed after each change. TextEditor does the same and also cancels editing in
 * progress. Edited logs every widget it is asked to detach.
 */
package app.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EditorTest {

    final List log = new ArrayList();

    class Edited extends Widget {
        public void detach(Widget widget) {
            log.add(widget);
            super.detach(widget);
        }
    }

    @Test
    public void replacedWidgetIsDetachedAndEditorRefreshed() {
        Editor editor = new Editor() {
            // Package-private, so it can only be overridden from within app.label.
            void refresh() {
                log.add("refresh");
            }
        };
        Widget active = new Widget();
        Widget old = new Edited();
        old.attach(active);
        Editor.setActiveWidget(editor, active);
        editor.setWidget(old);
        assertSame(active, Editor.activeWidget(editor));
        editor.setWidget(new Widget());
        assertNull(Editor.activeWidget(editor));
        // The first setWidget only refreshes, since there was no earlier widget; the second
        // detaches the active widget from the old one and then refreshes.
        assertEquals(Arrays.asList("refresh", active, "refresh"), log);
    }

    @Test
    public void textEditingIsCancelledOnChange() {
        TextEditor editor = new TextEditor();
        Widget active = new Widget();
        Widget old = new Edited();
        editor.setWidget(old);
        TextEditor.setActiveWidget(editor, active);
        editor.startEditing("abc");
        editor.setWidget(new Widget());
        assertFalse(editor.isEditing());
        assertNull(TextEditor.activeWidget(editor));
        // The old widget detached the active one, and editing started before the change was
        // cancelled.
        assertEquals(Arrays.asList(active), log);
    }
}
