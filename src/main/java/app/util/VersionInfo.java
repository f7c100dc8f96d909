package app.util;

/**
 * The library version written into documents.
 */
public final class VersionInfo {

    private VersionInfo() {
    }

    public static String getVersion() {
        // Documents carry this text, so changing it changes their output.
        return "1.0-SNAPSHOT";
    }
}
