/*
 * Checks how two delegating types split their calls. DelegatingFactory sends node lookup and edge
 * conversion to the GraphBuilder (lookupNode becomes resolveNode) and sends context creation and
 * state copying to the wrapped Factory. DelegatingValueReader sends ValueKey reads to the
 * LookupAccessor and ValueBinding reads to the ValueSource. It answers other keys with null, false
 * or zero without calling either one. Proxies log each call and its arguments so the whole
 * sequence can be compared at once.
 */
package app.label;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import app.base.ValueBinding;
import app.base.ValueKey;
import app.data.LookupAccessor;
import app.data.ValueSource;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.util.Factory;

public class DelegatingFactoryTest {
    private final List log = new ArrayList();

    /** A proxy that logs "tag.method" and its arguments and returns a zero value. */
    private Object recorder(Class type, final String tag) {
        // A dynamic proxy for one interface, logging "tag.method" followed by every argument.
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type},
            new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] args) {
                    log.add(tag + "." + m.getName());
                    if (args != null) {
                        log.addAll(Arrays.asList(args));
                    }
                    Class r = m.getReturnType();
                    if (r == boolean.class) {
                        return Boolean.TRUE;
                    }
                    if (r == double.class) {
                        return Double.valueOf(1);
                    }
                    // Other primitive returns would get null, which the proxy cannot unbox, so
                    // only methods returning boolean, double, int, an object or void can be called
                    // on it.
                    return r == int.class ? (Object) Integer.valueOf(1) : null;
                }
            });
    }

    @Test
    public void builderAndSourcesGetTheirCalls() {
        Factory factory = new DelegatingFactory((GraphBuilder) recorder(GraphBuilder.class, "b"),
            (Factory) recorder(Factory.class, "f"));
        Graph g = new Graph() {
        };
        Node n = new Node() {
        };
        Edge e = new Edge() {
        };
        factory.lookupNode(g, n);
        factory.convertEdge(g, n, n, e);
        factory.createContext();
        factory.copyState(g, g);
        factory.copyStateWithMaps(g, g, null, null);
        // The expected list shows lookupNode arriving at the builder as resolveNode, with all
        // arguments passed through unchanged.
        assertEquals(Arrays.asList(new Object[] {"b.resolveNode", g, n, "b.convertEdge", g, n, n, e,
            "f.createContext", "f.copyState", g, g, "f.copyStateWithMaps", g, g, null, null}), log);

        log.clear();
        DelegatingValueReader reader = new DelegatingValueReader(
            (LookupAccessor) recorder(LookupAccessor.class, "p"), (ValueSource) recorder(ValueSource.class, "s"));
        ValueKey node = new ValueKey();
        ValueBinding edge = new ValueBinding(node, node);
        reader.get(node);
        assertTrue(reader.getBool(edge));
        assertEquals(1, reader.getInt(node));
        assertEquals(1.0, reader.getDouble(edge), 0);
        assertEquals(Arrays.asList(new Object[] {"p.get", node, "s.getBool", edge, "p.getInt", node,
            "s.getDouble", edge}), log);
        Object other = new HashMap();
        assertNull(reader.get(other));
        assertFalse(reader.getBool(other));
        assertEquals(0.0, reader.getDouble(other), 0);
        assertEquals(0, reader.getInt(other));
        // The log is still at 8 entries, so the unknown key reached neither delegate.
        assertEquals(8, log.size());
    }
}
