package app.graphml.io;

import java.io.IOException;

import app.util.VersionInfo;

/**
 * Writes the creator and version entries of a GML document and
 * lets a delegate write the graph contents.
 */
public class DocumentWriter implements ObjectWriter {

    private ObjectWriter delegate;
    
    /**
     * Constructor.
     */
    public DocumentWriter() {
        this(null);
    }
    
    /**
     * Constructor.
     *
     * @param delegate the ObjectWriter that writes the contents of the
     * "graph" list, or null to write no graph.
     */
    public DocumentWriter(ObjectWriter delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Write the corresponding GML data to the GmlWriter depending on the specified
     * Object.
     *
     * @param object The object which will be written.
     * @param writer GmlWriter instance that provides method caller for writing GML.
     */
    public void write(Object object, GmlWriter writer) throws IOException 
    {
        // Creator and Version are written on every call, even with no delegate, so a document
        // without a graph still carries them.
        writer.writeString("Creator", "yFiles");
        writer.writeString("Version", VersionInfo.getVersion());
        // The "graph" list is opened only around the delegate's output; with a null delegate no
        // graph key is written.
        if (delegate != null) {
            writer.startList("graph");
            delegate.write(object, writer);
            writer.endList();
        }
    }

    public ObjectWriter getDelegate()
    {
      return delegate;
    }
    
    /**
     * Takes effect for later write calls only.
     */
    public void setDelegate(ObjectWriter delegate)
    {
      this.delegate = delegate;
    }
    
}
