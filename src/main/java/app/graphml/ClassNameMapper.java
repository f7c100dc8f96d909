package app.graphml;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps runtime class names to the class names written to files and back.
 * Names that are not registered stay as they are.
 */
public final class ClassNameMapper {

    private static final Map toFile = new HashMap();
    private static final Map toRuntime = new HashMap();

    private ClassNameMapper() {
    }

    /**
     * Registers <code>fileName</code> as the file name of the runtime class
     * <code>runtimeName</code>.
     */
    public static synchronized void register(String runtimeName, String fileName) {
        // Both maps are written under the same lock, so map and unmap never see half a
        // registration.
        toFile.put(runtimeName, fileName);
        toRuntime.put(fileName, runtimeName);
    }

    public static synchronized String map(String runtimeName) {
        String name = (String) toFile.get(runtimeName);
        // Names that were never registered pass through unchanged.
        return name == null ? runtimeName : name;
    }

    public static synchronized String unmap(String fileName) {
        String name = (String) toRuntime.get(fileName);
        return name == null ? fileName : name;
    }
}
