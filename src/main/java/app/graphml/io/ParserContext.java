package app.graphml.io;

import app.graphml.ClassNameMapper;
import app.util.ObjectRegistry;

/**
 * Turns typed values of a graph file into objects.
 */
public class ParserContext {

  /**
   * Returns the object of class <code>className</code> (a file class name)
   * that <code>value</code> stands for.
   */
  public Object readValue(String value, String className) throws ClassNotFoundException {
    // The file class name is mapped back to the runtime name before loading. A name that was never
    // registered is loaded as it stands.
    Class cls = Class.forName(ClassNameMapper.unmap(className));
    return ObjectRegistry.getInstance().lookup(value, cls);
  }
}
