package app.label;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens for property changes: when the old value is a widget and the
 * editor has an active widget, the active widget is detached from it and
 * cleared. The editor is refreshed on every change.
 */
class EditorChangeListener implements PropertyChangeListener {
         
         private final Editor editor;
         
         EditorChangeListener(final Editor editor) {
            this.editor = editor;
         }
         
         /**
          * The old value is detached from the active widget before that widget is cleared, because
          * clearing first would lose the reference passed to detach.
          */
         public void propertyChange(final PropertyChangeEvent event) {
            if(Editor.activeWidget(editor) != null && event.getOldValue() instanceof Widget) {
               ((Widget)event.getOldValue()).detach(Editor.activeWidget(editor));
               Editor.setActiveWidget(editor, null);
            }

            editor.refresh();
         }
      }
