/*
 * Declares access to an ObjectWriter, with methods to get, replace, add and remove one.
 */
package app.graphml.io;

/**
 * Gives access to an ObjectWriter.
 */
public interface SerializerProvider
{
  ObjectWriter getSerializer();

  ObjectWriter setSerializer(final ObjectWriter os);

  ObjectWriter addSerializer(final ObjectWriter os);

  ObjectWriter removeSerializer(final ObjectWriter os);
}
