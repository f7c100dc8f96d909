package app.data;

/**
 * Holds a value and a handle on this node. Without a handle given, the
 * handle is made by {@link #createHandle()} when first asked for.
 */
public class GraphValueNode {
    private Object value;
    private Object handle;

    public GraphValueNode() {
    }

    public GraphValueNode(Object handle) {
        this.handle = handle;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getHandle() {
        // A null from createHandle leaves the handle unset, so createHandle is called again on
        // every getHandle.
        if (handle == null) {
            handle = createHandle();
        }
        return handle;
    }

    /**
     * @return a new handle on this node, or null for none
     */
    public Object createHandle() {
        // Subclasses override this to give the node a handle.
        return null;
    }
}
