package app.geom;

/**
 * An immutable line segment between two points.
 */
public class Segment {
    private final Point start;
    private final Point end;

    public Segment(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    public Point getStart() {
        return start;
    }

    public Point getEnd() {
        return end;
    }

    /**
     * Returns a point the two closed segments have in common, or null if they
     * are disjoint. Touching segments meet in the touching point; collinear
     * overlapping ones give the first common point along s1.
     */
    public static Point intersection(Segment s1, Segment s2) {
        double rx = s1.end.x - s1.start.x;
        double ry = s1.end.y - s1.start.y;
        double sx = s2.end.x - s2.start.x;
        double sy = s2.end.y - s2.start.y;
        double rr = rx * rx + ry * ry;
        // A zero-length s1: swap the arguments if s2 has length, otherwise compare the two points
        // exactly.
        if (rr == 0) {
            if (sx * sx + sy * sy != 0) {
                // s2 has nonzero length, so the recursion stops after one step.
                return intersection(s2, s1);
            }
            return s1.start.x == s2.start.x && s1.start.y == s2.start.y ? s1.start : null;
        }
        double qx = s2.start.x - s1.start.x;
        double qy = s2.start.y - s1.start.y;
        // denom is the cross product of the two directions, 0 for parallel segments; cross is 0
        // when s2's start lies on s1's line.
        double denom = rx * sy - ry * sx;
        double cross = qx * ry - qy * rx;
        if (denom == 0) {
            if (cross != 0) {
                return null;
            }
            // collinear: overlap of s2's parameter range on s1 with [0, 1]
            double t0 = (qx * rx + qy * ry) / rr;
            // t0 and t1 are s2's ends as parameters on s1. Example: s1 (0, 0) to (4, 0) and s2 (2,
            // 0) to (6, 0) give t0 0.5 and t1 1.5, so the result is (2, 0).
            double t1 = t0 + (sx * rx + sy * ry) / rr;
            double lo = Math.max(0, Math.min(t0, t1));
            double hi = Math.min(1, Math.max(t0, t1));
            if (lo > hi) {
                return null;
            }
            return new Point(s1.start.x + lo * rx, s1.start.y + lo * ry);
        }
        // t is the position along s1 and u the one along s2; both lie in [0, 1] on the segments.
        double t = (qx * sy - qy * sx) / denom;
        double u = cross / denom;
        // Endpoints count, so segments that meet at an end intersect. The comparisons are exact,
        // with no tolerance.
        if (t < 0 || t > 1 || u < 0 || u > 1) {
            return null;
        }
        return new Point(s1.start.x + t * rx, s1.start.y + t * ry);
    }
}
