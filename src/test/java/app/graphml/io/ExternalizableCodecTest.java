/*
 * Checks that ExternalizableCodec turns an Externalizable object into Base64 text and back, and
 * refuses both non-Externalizable values and text whose stream does not hold an Externalizable
 * value. It also checks how DataMapHandler collects name/value entries. Each entry is either a
 * class-typed value, a codec-encoded binary value or no value at all. The handler hands the
 * entries to a map once, and an entry whose value class cannot be loaded is dropped. Probe's
 * static counter carries state across decodes, so the rejection checks can prove that no Probe was
 * ever deserialized.
 */
package app.graphml.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ExternalizableCodecTest {

    /**
     * The public no-argument constructor is needed because Externalizable deserialization creates
     * the instance through it before readExternal fills in v.
     */
    public static class Pt implements Externalizable {
        int v;
        public Pt() {
        }
        Pt(int v) {
            this.v = v;
        }
        public void writeExternal(ObjectOutput out) throws IOException {
            out.writeInt(v);
        }
        public void readExternal(ObjectInput in) throws IOException {
            v = in.readInt();
        }
    }

    /** Counts the objects of it that a stream reads. */
    public static class Probe implements Serializable {
        /**
         * Static, so it counts across every stream and test in the JVM; the rejection test expects
         * it to still be zero.
         */
        static int read;
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            read++;
        }
    }

    @Test
    public void externalizableToTextAndBack() {
        ExternalizableCodec codec = ExternalizableCodec.getInstance();
        String text = codec.encode(new Pt(7));
        // The standard Base64 alphabet with optional trailing padding, as produced by
        // java.util.Base64's basic encoder.
        assertTrue(text.matches("[A-Za-z0-9+/]+=*"));
        assertEquals(7, ((Pt) codec.decode(text)).v);
    }

    @Test
    public void rejectsNonExternalizableValuesAndText() throws IOException {
        ExternalizableCodec codec = ExternalizableCodec.getInstance();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bytes);
        oos.writeObject("java.lang.String");
        oos.close();
        ByteArrayOutputStream probe = new ByteArrayOutputStream();
        oos = new ObjectOutputStream(probe);
        oos.writeObject(new Probe());
        oos.close();
        // Three inputs that must each fail with the same message: a bare short string, a valid
        // stream holding a String object, and a valid stream holding a Probe.
        String[] bad = {"AAAA", Base64.getEncoder().encodeToString(bytes.toByteArray()), Base64.getEncoder().encodeToString(probe.toByteArray())};
        for (int i = 0; i < bad.length; i++) {
            try {
                codec.decode(bad[i]);
                fail(bad[i]);
            } catch (IllegalArgumentException e) {
                assertEquals("unable to parse Externalizable value", e.getMessage());
            }
        }
        // Zero means the Probe stream was refused before its readObject ran, not after the object
        // was built.
        assertEquals(0, Probe.read);
        try {
            codec.encode("x");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Object must be Externalizable", e.getMessage());
        }
    }

    @Test
    public void dataMapEntriesGoIntoMap() {
        DataMapHandler h = new DataMapHandler(new ParserContext());
        // Entries are typed by valueClass; "b" has no value, "c" carries codec text in
        // binaryValue, and "d" names a class that cannot be loaded.
        h.readEntry(entry(new String[] {"name", "a", "value", "42", "valueClass", "java.lang.Integer"}));
        h.readEntry(entry(new String[] {"name", "b"}));
        h.readEntry(entry(new String[] {"name", "c", "binaryValue", ExternalizableCodec.getInstance().encode(new Pt(7))}));
        h.readEntry(entry(new String[] {"name", "d", "value", "1", "valueClass", "no.Such"}));
        Map map = new HashMap();
        h.writeEntries(map);
        assertEquals(Integer.valueOf(42), map.get("a"));
        assertTrue(map.containsKey("b"));
        assertNull(map.get("b"));
        assertEquals(7, ((Pt) map.get("c")).v);
        // The entry with the unloadable class is left out entirely, unlike "b", which is present
        // with null.
        assertFalse(map.containsKey("d"));
        map.clear();
        // The first writeEntries consumes the collected entries, so a second call adds nothing to
        // the cleared map.
        h.writeEntries(map);
        assertTrue(map.isEmpty());
    }

    /**
     * Builds a holder from alternating name and value strings; an odd-length array would index
     * past its end.
     */
    static AttributeHolder entry(String[] kv) {
        AttributeHolder a = new AttributeHolder();
        for (int i = 0; i < kv.length; i += 2) {
            a.setAttribute(kv[i], kv[i + 1]);
        }
        return a;
    }
}
