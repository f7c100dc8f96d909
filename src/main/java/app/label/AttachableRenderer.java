package app.label;

/**
 * An interface for painters that are attached to a session.
 */
public interface AttachableRenderer extends Drawable {
   /**
    * Attaches this instance to a session.
    * 
    * @param session the session the instance is being attached to.
    */
   void attach(Session session);
}
