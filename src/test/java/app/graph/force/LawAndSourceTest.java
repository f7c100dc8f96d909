/*
 * Checks that the rectified linear law gives zero at or below zero and the input itself above
 * zero, and that GraphSource returns its accessor for any graph, including null.
 */
package app.graph.force;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.base.ValueAccessor;
import app.graph.LayoutGraph;
import org.junit.Test;

public class LawAndSourceTest {

    @Test
    public void linearLawIsZeroForNonPositiveInput() {
        RectifiedLinear law = new RectifiedLinear();
        assertEquals(0, law.evaluate(-3), 0);
        assertEquals(0, law.evaluate(0), 0);
        assertEquals(2.5, law.evaluate(2.5), 0);
        // assertEquals on doubles counts NaN as equal to NaN, so this checks that NaN passes
        // through.
        assertEquals(Double.NaN, law.evaluate(Double.NaN), 0);
        assertEquals("Linear", law.getName());
    }

    @Test
    public void graphSourceReturnsGivenAccessor() {
        ValueAccessor acc = new ValueAccessor() {
        };
        GraphSource src = new GraphSource(acc);
        assertSame(acc, src.buildGraph(new LayoutGraph()));
        assertSame(acc, src.buildGraph(null));
    }
}
