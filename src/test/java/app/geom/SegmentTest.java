package app.geom;

import static org.junit.Assert.*;

import org.junit.Test;

public class SegmentTest {

    private static Segment seg(double x1, double y1, double x2, double y2) {
        return new Segment(new Point(x1, y1), new Point(x2, y2));
    }

    @Test
    public void closedSegmentsMeetWhenTouchingOrOverlapping() {
        Point p = Segment.intersection(seg(0, 0, 4, 0), seg(4, 0, 4, 3));
        assertEquals(4, p.x, 0);
        assertEquals(0, p.y, 0);
        p = Segment.intersection(seg(0, 0, 4, 0), seg(6, 0, 2, 0));
        assertEquals(2, p.x, 0);
        assertNull(Segment.intersection(seg(0, 0, 4, 0), seg(5, 0, 6, 0)));
        assertNull(Segment.intersection(seg(0, 0, 4, 0), seg(0, 1, 4, 1)));
        assertNull(Segment.intersection(seg(0, 0, 4, 0), seg(5, -1, 5, 1)));
        assertNotNull(Segment.intersection(seg(2, 0, 2, 0), seg(0, 0, 4, 0)));
    }
}
