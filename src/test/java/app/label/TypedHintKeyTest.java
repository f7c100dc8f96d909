/*
 * Checks TypedHintKey, a RenderingHints key limited to one value class, and
 * TransformedPathIterator, which walks a chain of PathData segments through an AffineTransform.
 * The key accepts null and values of its class. RenderingHints.put rejects any value for which
 * isCompatibleValue is false with IllegalArgumentException.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

import org.junit.Test;

public class TypedHintKeyTest {

    @Test
    public void hintKeyTakesItsTypeAndPathIsTransformed() {
        // toString returns the name given as the last argument.
        TypedHintKey key = new TypedHintKey(4711, String.class, "myKey");
        assertEquals("myKey", key.toString());
        assertTrue(key.isCompatibleValue(null));
        assertTrue(key.isCompatibleValue("x"));
        assertFalse(key.isCompatibleValue(Integer.valueOf(1)));
        try {
            new RenderingHints(null).put(key, Integer.valueOf(3));
            fail();
        } catch (IllegalArgumentException e) {
        }

        // A MOVETO linked by next to a LINETO; translating by (10, 20) gives (11, 22) and (13, 24)
        // in both the double and float forms, and the winding rule passes through.
        PathData path = new PathData(PathIterator.SEG_MOVETO, new double[] {1, 2});
        path.next = new PathData(PathIterator.SEG_LINETO, new double[] {3, 4});
        PathIterator it = new TransformedPathIterator(path, AffineTransform.getTranslateInstance(10, 20),
            PathIterator.WIND_EVEN_ODD);
        assertEquals(PathIterator.WIND_EVEN_ODD, it.getWindingRule());
        double[] d = new double[6];
        assertEquals(PathIterator.SEG_MOVETO, it.currentSegment(d));
        assertEquals(11, d[0], 0);
        assertEquals(22, d[1], 0);
        it.next();
        float[] f = new float[6];
        assertEquals(PathIterator.SEG_LINETO, it.currentSegment(f));
        assertEquals(13, f[0], 0);
        assertEquals(24, f[1], 0);
        it.next();
        assertTrue(it.isDone());
    }
}
