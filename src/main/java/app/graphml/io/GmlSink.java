package app.graphml.io;

/**
 * Receives GML lists and entries.
 */
public interface GmlSink {

  /**
   * Opens the list <code>id</code>.
   */
  void beginList(String id);

  /**
   * Closes the list <code>id</code>.
   */
  void endList(String id);

  /**
   * Writes a string entry.
   */
  void writeString(String id, String value);

  /**
   * Writes a number entry.
   */
  void writeNumber(String id, Number value);
}
