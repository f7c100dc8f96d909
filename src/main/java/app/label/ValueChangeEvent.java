package app.label;

import java.beans.PropertyChangeEvent;

/**
 * Subclass of <code>PropertyChangeEvent</code> that adds a value.
 */
public class ValueChangeEvent extends PropertyChangeEvent {

   private Object value;
   
   /**
    * Create a ValueChangeEvent.
    * 
    * @param source source widget
    * @param value the additional value
    */
   public ValueChangeEvent(Widget source, Object value, 
         String propertyName, Object oldValue, Object newValue) 
   {
      super(source, propertyName, oldValue, newValue);
      this.value = value;
   }

   /**
    * Returns the source cast as a widget. 
    */
   public Widget getSourceNode() {
      return (Widget)getSource();
   }
   
   /**
    * Returns the additional value.
    */
   public Object getValue() {
      return value;
   }   
   
   /**
    * @see PropertyChangeEvent#getPropertyName()
    */
   public String getPropertyName() {
      return super.getPropertyName();
   }
}
