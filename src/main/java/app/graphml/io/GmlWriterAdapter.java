package app.graphml.io;

import java.io.IOException;

import app.util.ErrorReporter;

/**
 * Implements GmlSink to write to an underlying GML writer.
 */
public final class GmlWriterAdapter implements GmlSink {

  /**
   * Constructs a GML sink to write to the argument given.
   * @param writer the GML writer to use.
   */
  public GmlWriterAdapter(GmlWriter writer) {
    this.writer = writer;
  }

  /**
   * {@inheritDoc}
   */
  public void beginList(String id) {
    // Write failures go to ErrorReporter and are not rethrown, so later calls still run against
    // the same writer.
    try {
      writer.startList(id);
    } catch (IOException e) {
      ErrorReporter.report(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void endList(String id) {
    // The id is not used; GmlWriter always closes the innermost open list.
    try {
      writer.endList();
    } catch (IOException e) {
      ErrorReporter.report(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void writeString(String id, String value) {
    try {
      writer.writeString(id, value);
    } catch (IOException e) {
      ErrorReporter.report(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void writeNumber(String id, Number value) {
    try {
      writer.writeNumber(id, value);
    } catch (IOException e) {
      ErrorReporter.report(e);
    }
  }

  private GmlWriter writer;
}
