/*
 * Checks the RealizerRegistry returned by GraphRealizer. A named configuration is a map from part
 * type to part, and getConfigurationPart looks parts up by class. applyConfiguration notifies the
 * listener part and then updates the realizer and its layout. The test removes its configuration
 * at the end, and the names are expected to be empty again.
 */
package app.label;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RealizerRegistryTest {

    @Test
    public void addsAppliesAndRemovesConfigurations() {
        RealizerRegistry registry = GraphRealizer.getRealizerRegistry();
        final List log = new ArrayList();
        ShapeConfig shape = new ShapeConfig() {
        };
        Map parts = registry.newConfigurationMap();
        parts.put(ShapeConfig.class, shape);
        parts.put(RealizerListener.class, new RealizerListener() {
            public void onRefresh(GraphRealizer realizer) {
                log.add("listener");
            }
        });
        registry.addConfiguration("round", parts);
        assertSame(shape, registry.getConfigurationPart("round", ShapeConfig.class));
        // A part type missing from the map gives null, not an exception.
        assertNull(registry.getConfigurationPart("round", PaintConfig.class));
        assertEquals(Collections.singleton("round"), registry.getConfigurationNames());

        GraphRealizer realizer = new GraphRealizer() {
            protected void updateRealizer() {
                log.add("realizer");
            }

            protected void updateLayout() {
                log.add("layout");
            }
        };
        // The configuration is applied twice, yet the log holds listener, realizer and layout only
        // once, so a repeat apply of the same name leaves no trace.
        registry.applyConfiguration(realizer, "round");
        registry.applyConfiguration(realizer, "round");
        assertEquals(Arrays.asList(new Object[] {"listener", "realizer", "layout"}), log);
        try {
            // An unknown name throws IllegalArgumentException.
            registry.applyConfiguration(realizer, "square");
            fail();
        } catch (IllegalArgumentException e) {
        }
        registry.removeConfiguration("round");
        assertTrue(registry.getConfigurationNames().isEmpty());
    }
}
