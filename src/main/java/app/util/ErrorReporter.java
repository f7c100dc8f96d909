package app.util;

/**
 * Reports errors and log messages on System.err.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /**
     * Reports a Throwable with its stack trace, anything else as text.
     */
    public static void report(Object o) {
        // A Throwable prints its stack trace. Anything else, null included, is printed through
        // String.valueOf.
        if (o instanceof Throwable) {
            ((Throwable) o).printStackTrace(System.err);
        } else {
            System.err.println(o);
        }
    }

    public static void log(String msg) {
        System.err.println(msg);
    }

    /**
     * Logs <code>msg</code> from <code>source</code> at <code>level</code>.
     */
    public static void log(Object source, int level, String msg) {
        // Gives "[level] source: msg", e.g. "[2] Parser: bad key".
        System.err.println("[" + level + "] " + source + ": " + msg);
    }

    public static void logException(Throwable t) {
        t.printStackTrace(System.err);
    }
}
