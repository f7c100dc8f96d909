package app.graphml.io;

import java.io.IOException;

/**
 * Writes an object as GML.
 */
public interface ObjectWriter {

  /**
   * Failures writing to out propagate as IOException.
   */
  void write(Object o, GmlWriter out) throws IOException;
}
