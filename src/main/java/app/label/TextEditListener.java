package app.label;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens for property changes: when the old value is a widget and the
 * text editor has an active widget, the active widget is detached from it
 * and cleared. Editing in progress is cancelled on every change.
 */
class TextEditListener implements PropertyChangeListener {
         
         private final TextEditor textEditor;
         
         TextEditListener(final TextEditor textEditor) {
            this.textEditor = textEditor;
         }
         
         /**
          * Any active widget is detached from the old widget before it is cleared, for the same
          * reason as in the editor listener.
          */
         public void propertyChange(final PropertyChangeEvent event) {
            if(TextEditor.activeWidget(textEditor) != null && event.getOldValue() instanceof Widget) {
               ((Widget)event.getOldValue()).detach(TextEditor.activeWidget(textEditor));
               TextEditor.setActiveWidget(textEditor, null);
            }
            
            // Editing in progress is cancelled on every property change, not only when a widget is
            // replaced.
            if(textEditor.isEditing()) {
               textEditor.cancelEditing();
            }
         }
      }
