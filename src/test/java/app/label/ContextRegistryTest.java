/*
 * Exercises the registry shared through Router. buildHandlerMap returns a fresh two-entry handler
 * map, and register requires a BendHandler in the map it is given. The set of names is read-only.
 * attach resets the router only when it switches context and hands the router to any RouteSolver.
 * A context removed by unregister can no longer be attached. Since getContextRegistry returns the
 * same object each time, registrations made here persist for later code in the same JVM.
 */
package app.label;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ContextRegistryTest {

    @Test
    public void registersAttachesAndUnregistersContexts() {
        ContextRegistry registry = Router.getContextRegistry();
        assertSame(registry, Router.getContextRegistry());
        Map handlers = registry.buildHandlerMap();
        assertEquals(2, handlers.size());
        Map partial = new HashMap();
        partial.put(PathCalculator.class, new DefaultPathCalculator());
        try {
            // A map without a BendHandler is rejected before any name is recorded.
            registry.register("x", partial);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Need BendHandler instance!", e.getMessage());
        }
        registry.register("ctx", handlers);
        assertEquals(Collections.singleton("ctx"), registry.getContextNames());
        try {
            registry.getContextNames().clear();
            fail();
        } catch (UnsupportedOperationException e) {
        }
        assertSame(handlers.get(BendHandler.class), registry.getComponent("ctx", BendHandler.class));
        // A component type the context was not given yields null rather than an error.
        assertNull(registry.getComponent("ctx", RouteLog.class));

        final int[] resets = new int[1];
        final List attached = new ArrayList();
        Router router = new Router() {
            public void reset() {
                resets[0]++;
            }
        };
        registry.attach(router, "ctx");
        registry.attach(router, "ctx");
        // Attaching again to the same context does not reset the router a second time.
        assertEquals(1, resets[0]);
        Map withSolver = registry.buildHandlerMap();
        withSolver.put(RouteSolver.class, new RouteSolver() {
            public void attach(Router r) {
                attached.add(r);
            }
        });
        registry.register("ctx2", withSolver);
        registry.attach(router, "ctx2");
        assertEquals(Collections.singletonList(router), attached);
        // Switching to a different context resets once more and calls the new context's solver.
        assertEquals(2, resets[0]);

        registry.unregister("ctx");
        assertEquals(Collections.singleton("ctx2"), registry.getContextNames());
        try {
            registry.attach(router, "ctx");
            fail();
        } catch (IllegalArgumentException e) {
        }
    }
}
