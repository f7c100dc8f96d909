/*
 * Checks that a representative edge is resolved from path attributes across nested parsers, and
 * that its real ends are recorded in the graph's EdgeRouter.
 */
package app.graphml.io;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;

import app.base.ValueBinding;
import app.base.ValueKey;
import app.label.Graph;
import app.label.routing.EdgeRouter;

public class EdgeReferenceHandlerTest {

    ValueKey a = new ValueKey(), b = new ValueKey(), c = new ValueKey();
    ValueBinding e7 = new ValueBinding(a, b);
    Graph graph = new Graph();
    GraphParser parser = new GraphParser();

    /**
     * Path "1" names a in the outer parser, "3:5" names c in the parser of node 3, and "7" names
     * the binding e7.
     */
    public EdgeReferenceHandlerTest() {
        GraphParser inner = new GraphParser();
        inner.keys.put(Integer.valueOf(5), c);
        parser.keys.put(Integer.valueOf(1), a);
        parser.nodeParsers.put(Integer.valueOf(3), inner);
        parser.bindings.put(Integer.valueOf(7), e7);
    }

    EdgeReferenceHandler handler(String source, String target, String representative) {
        EdgeReferenceHandler h = new EdgeReferenceHandler(graph, new HashMap(), parser);
        h.setAttribute("sourcePath", source);
        h.setAttribute("targetPath", target);
        if (representative != null) {
            h.setAttribute("representative", representative);
        }
        h.applyRepresentativeEdge();
        return h;
    }

    @Test
    public void resolvesRepresentativeEdgeAcrossNestedGraphs() {
        EdgeRouter router = new EdgeRouter(graph);
        assertSame(e7, handler("1", "3:5", "7").getRepresentativeEdge());
        assertSame(a, router.getSource(e7));
        assertSame(c, router.getTarget(e7));
    }

    @Test
    public void loggedCasesLeaveNoRepresentative() {
        // No router is attached to this instance's graph yet; each test has its own Graph, so
        // forGraph cannot find the other test's router.
        assertNull(handler("1", "3:5", "7").getRepresentativeEdge()); // no router
        EdgeRouter router = new EdgeRouter(graph);
        assertNull(handler("1", "3:5", null).getRepresentativeEdge());
        assertNull(handler("x", "3:5", "7").getRepresentativeEdge());
        assertNull(handler("1", null, "7").getRepresentativeEdge());
        // An unknown nested parser still yields the edge, but its target end is recorded as null.
        assertSame(e7, handler("1", "9:5", "7").getRepresentativeEdge()); // no parser for 9
        assertNull(router.getTarget(e7));
    }
}
