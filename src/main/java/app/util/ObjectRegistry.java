/*
 * Converts between text and values of a requested class through one shared registry. It tries a
 * registered codec first, then returns the text itself for String and Object, then uses
 * reflection. Codecs are only ever added; register and the codec search lock the registry, while
 * decoding and encoding run outside that lock.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns values into text and back: through a registered codec for the
 * class, else a static valueOf(String), else a (String) constructor.
 */
public final class ObjectRegistry {

    private static final ObjectRegistry INSTANCE = new ObjectRegistry();

    private List codecs = new ArrayList();

    private ObjectRegistry() {
    }

    public static ObjectRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(BaseCodec codec) {
        codecs.add(codec);
    }

    private synchronized BaseCodec codecFor(Class cls) {
        // Searching from the end lets the latest matching registration win, and isAssignableFrom
        // lets a codec serve subclasses: with a Number codec registered after an Integer codec,
        // Integer values go to the Number codec.
        for (int i = codecs.size() - 1; i >= 0; i--) {
            BaseCodec codec = (BaseCodec) codecs.get(i);
            if (codec.getType().isAssignableFrom(cls)) {
                return codec;
            }
        }
        return null;
    }

    /**
     * Returns the object of class <code>cls</code> written as <code>text</code>.
     */
    public Object lookup(String text, Class cls) {
        BaseCodec codec = codecFor(cls);
        if (codec != null) {
            return codec.decode(text);
        }
        if (cls == String.class || cls == Object.class) {
            return text;
        }
        try {
            try {
                Method valueOf = cls.getMethod("valueOf", new Class[] {String.class});
                // A public valueOf that is not static is skipped, and the String constructor is
                // tried instead.
                if (Modifier.isStatic(valueOf.getModifiers())) {
                    return valueOf.invoke(null, new Object[] {text});
                }
            } catch (NoSuchMethodException e) {
            }
            Constructor c = cls.getConstructor(new Class[] {String.class});
            return c.newInstance(new Object[] {text});
        } catch (Exception e) {
            // Every reflection failure lands here and is rethrown with the text and the class
            // name, including a parse error thrown inside valueOf or the constructor.
            throw new IllegalArgumentException("cannot read \"" + text + "\" as " + cls.getName(), e);
        }
    }

    /**
     * Returns <code>value</code>, an instance of <code>cls</code>, as text.
     */
    public String serialize(Object value, Class cls) {
        BaseCodec codec = codecFor(cls);
        if (codec != null) {
            return codec.encode(value);
        }
        // Without a codec, a null value becomes the text "null".
        return String.valueOf(value);
    }
}
