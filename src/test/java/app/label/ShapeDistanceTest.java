/*
 * Checks ShapeDistance between boxes, segments, points and Bounds, including Bounds turned by an
 * up vector. Each expected value is worked out by hand from corners given in the comments, and 0
 * means touching or overlapping.
 */
package app.label;

import static org.junit.Assert.*;

import org.junit.Test;

import app.geom.Bounds;
import app.geom.Box;
import app.geom.Point;
import app.geom.Segment;

public class ShapeDistanceTest {

    private static Segment seg(double x1, double y1, double x2, double y2) {
        return new Segment(new Point(x1, y1), new Point(x2, y2));
    }

    @Test
    public void measuresBoxesSegmentsPointsAndShapes() {
        // Gaps of 3 in x (2 to 5) and 4 in y (2 to 6) give 5; overlapping boxes give 0.
        assertEquals(5, ShapeDistance.distanceBetweenBoxes(new Box(0, 0, 2, 2), new Box(5, 6, 1, 1)), 1e-9);
        assertEquals(0, ShapeDistance.distanceBetweenBoxes(new Box(0, 0, 2, 2), new Box(1, 1, 2, 2)), 0);
        Segment s = seg(0, 0, 4, 0);
        // Point to segment: 3 straight above it, 2 past its end at (4, 0), and 5 from (-3, 4) to
        // its start at the origin.
        assertEquals(3, ShapeDistance.segmentPointDistance(s, new Point(2, 3)), 1e-9);
        assertEquals(2, ShapeDistance.segmentPointDistance(s, new Point(6, 0)), 1e-9);
        assertEquals(5, ShapeDistance.segmentPointDistance(s, new Point(-3, 4)), 1e-9);
        // Parallel segments 2 apart give 2, and crossing ones give 0.
        assertEquals(2, ShapeDistance.distanceBetweenSegments(s, seg(1, 2, 5, 2)), 1e-9);
        assertEquals(0, ShapeDistance.distanceBetweenSegments(s, seg(1, -1, 2, 1)), 0);

        // corners (10,0), (14,3), (17,-1), (13,-4)
        Bounds rotated = new Bounds(10, 0, 5, 5, 0.6, -0.8);
        // The box corner (2, 0) lies 8 from the shape's corner (10, 0).
        assertEquals(8, ShapeDistance.distanceToShape(new Box(0, 0, 2, 2), rotated), 1e-9);
        assertEquals(0, ShapeDistance.distanceToShape(new Box(9, -1, 2, 2), rotated), 0);
        // From (10, -10) the nearest point is the corner (13, -4), 3 across and 6 down, so the
        // distance is √45 = 3√5.
        assertEquals(3 * Math.sqrt(5), ShapeDistance.distanceToPoint(rotated, new Point(10, -10)), 1e-9);
        assertEquals(0, ShapeDistance.distanceToPoint(rotated, new Point(13, -0.5)), 0);

        // Unrotated Bounds(5, 12, 1, 1) covers (5, 11)-(6, 12), leaving a gap of 3 by 9 to the
        // box, so √90.
        assertEquals(Math.sqrt(90), ShapeDistance.distanceToShape(new Box(0, 0, 2, 2), new Bounds(5, 12, 1, 1)), 1e-9);
        // Bounds(0, 10, 2, 2) covers y 8 to 10, so (1, 13) lies 3 beyond it.
        assertEquals(3, ShapeDistance.distanceToPoint(new Bounds(0, 10, 2, 2), new Point(1, 13)), 1e-9);
        // boxes wider than high: the shape covers (0,8)-(4,10), the box (0,0)-(8,1)
        assertEquals(10, ShapeDistance.distanceToPoint(new Bounds(0, 10, 4, 2), new Point(2, 20)), 1e-9);
        // The shape's corner (10, 0) lies 2 right of the box's edge at x 8.
        assertEquals(2, ShapeDistance.distanceToShape(new Box(0, 0, 8, 1), rotated), 1e-9);
    }

    @Test
    public void sidewaysShapeCoversItsOwnArea() {
        // up (-1,0): W=4 runs along -y, H=2 along -x, so the shape covers (8,6)-(10,10)
        Bounds sideways = new Bounds(10, 10, 4, 2, -1, 0);
        // The box (8.5, 6.5)-(9.5, 7.5) lies inside that area, so the distance is 0.
        assertEquals(0, ShapeDistance.distanceToShape(new Box(8.5, 6.5, 1, 1), sideways), 0);
    }
}
