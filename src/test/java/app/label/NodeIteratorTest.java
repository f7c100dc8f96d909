/*
 * Tests a Traversal over a fixed four-node hierarchy, then a few small helpers: NodeSorter with
 * NodeIdComparator, a set Filter from FilterFactory, and ChainedIterator. Nodes a to d are
 * anonymous Node instances matched by identity. entries() encodes what NodeIterator.advance()
 * collected in Traversal.entries as one letter per entry.
 */
package app.label;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

import app.graph.Node;

public class NodeIteratorTest {
    private final Node a = new Node() {
    };
    private final Node b = new Node() {
    };
    private final Node c = new Node() {
    };
    private final Node d = new Node() {
    };

    /** Nodes a, b (hidden), c (a group, collapsed as given), d (hidden). */
    private Traversal traversal(final boolean collapsed) {
        // Each call makes a fresh Traversal, so entries and stack start empty for each case; the
        // root argument is ignored, and nodes always come back in the order a, b, c, d.
        return new Traversal(new NodeHierarchy() {
            public Iterator nodes(Object root) {
                return Arrays.asList(new Node[] {a, b, c, d}).iterator();
            }

            public boolean isGroupNode(Node node) {
                return node == c;
            }

            public boolean isHidden(Node node) {
                return node == b || node == d;
            }

            public boolean isCollapsed(Node group) {
                return collapsed;
            }
        }, null);
    }

    private static String entries(Traversal t) {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = t.entries.iterator(); it.hasNext();) {
            Object e = it.next();
            // G stands for a GroupEntry and N for any other entry.
            sb.append(e instanceof GroupEntry ? "G" : "N");
        }
        return sb.toString();
    }

    @Test
    public void iteratesOrdersFiltersAndChains() {
        // With c collapsed, advance() returns true and keeps only a and c as node entries,
        // skipping the hidden b and d.
        Traversal t = traversal(true);
        assertTrue(new NodeIterator(t).advance());
        assertEquals("NN", entries(t));
        assertSame(a, ((NodeEntry) t.entries.get(0)).node);
        assertSame(c, ((NodeEntry) t.entries.get(1)).node);
        // With c expanded, advance() returns false and a GroupEntry follows the two node entries.
        t = traversal(false);
        assertFalse(new NodeIterator(t).advance());
        assertEquals("NNG", entries(t));
        // A non-empty stack before the first advance makes it return false without adding any
        // entry.
        t = traversal(false);
        t.stack.add("pending");
        assertFalse(new NodeIterator(t).advance());
        assertEquals("", entries(t));

        // Nodes created in the order 0, 1, 2 are shuffled and then sorted back into creation
        // order; a comparator built with null gives 0 for an element against itself.
        Graph graph = new Graph();
        Canvas[] created = new Canvas[3];
        for (int i = 0; i < created.length; i++) {
            created[i] = new Canvas(0, 0, 1, 1);
            graph.createNode(created[i]);
        }
        List views = new ArrayList(Arrays.asList(new Canvas[] {created[2], created[0], created[1]}));
        new NodeSorter().sortById(views);
        assertEquals(Arrays.asList(created), views);
        assertEquals(0, new NodeIdComparator(null).compare(views.get(0), views.get(0)));

        // The set filter accepts only members of its set and rejects null.
        diagram.util.Filter filter = new FilterFactory().createSetFilter(new HashSet(Arrays.asList(new String[] {"a", "b"})));
        assertTrue(filter.accepts("a"));
        assertFalse(filter.accepts("c"));
        assertFalse(filter.accepts(null));

        // With false as the third argument, the second iterator's elements are expected first: 3,
        // then 1 and 2. Once drained, next() throws NoSuchElementException.
        Iterator chained = new ChainedIterator(Arrays.asList(new Integer[] {1, 2}).iterator(),
            Collections.singletonList(3).iterator(), false);
        assertEquals(Arrays.asList(new Integer[] {3, 1, 2}), drain(chained));
        try {
            chained.next();
            fail();
        } catch (NoSuchElementException e) {
        }
    }

    private static List drain(Iterator it) {
        List list = new ArrayList();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }
}
