/*
 * Checks that a ValueChangeEvent returns each constructor argument from its getter, and that
 * Measure.compareTo puts 1.5 before a ScaledMeasure of 2.5 and gives 0 for two equal values.
 */
package app.label;

import static org.junit.Assert.*;

import org.junit.Test;

public class ValueChangeEventTest {

    @Test
    public void eventCarriesWidgetAndValueAndMeasuresOrder() {
        Widget source = new Widget();
        ValueChangeEvent event = new ValueChangeEvent(source, "extra", "prop", "o", "n");
        assertSame(source, event.getSourceNode());
        assertEquals("extra", event.getValue());
        assertEquals("prop", event.getPropertyName());
        assertEquals("o", event.getOldValue());
        assertEquals("n", event.getNewValue());

        Measure small = new Measure(1.5, null);
        Measure large = new ScaledMeasure(2.5, 10, 1, true);
        assertTrue(small.compareTo(large) < 0);
        assertTrue(large.compareTo(small) > 0);
        assertEquals(0, small.compareTo(new Measure(1.5, null)));
    }
}
