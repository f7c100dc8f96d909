package app.util;

/**
 * Converts values of one type to text and back. Codecs are registered
 * with the {@link ObjectRegistry}.
 */
public abstract class BaseCodec {

    /**
     * ObjectRegistry matches this with isAssignableFrom, so the codec also serves subclasses of
     * the type.
     */
    private Class type;

    protected BaseCodec(Class type) {
        this.type = type;
    }

    /**
     * Returns the type whose values this codec converts.
     */
    public Class getType() {
        return type;
    }

    protected abstract Object decode(String text);

    protected abstract String encode(Object value);
}
