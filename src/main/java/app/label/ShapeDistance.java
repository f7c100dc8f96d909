/*
 * Measures distances between boxes, oriented bounds, segments and points. Bounds facing exactly
 * along an axis are turned into boxes and handled with box arithmetic. Other bounds are first
 * tested for overlap or containment, then reduced to their corner polygon, whose edges are
 * compared segment by segment. Every path ends in segmentPointDistance, so a zero result means
 * touching or overlapping.
 */
package app.label;

/**
 * Geometric helpers: distances between oriented bounds, boxes, segments
 * and points.
 */
class ShapeDistance {
    /**
     * Absolute tolerance passed to the intersection and containment tests.
     */
    private static final double TOLERANCE = 0.001;

    private ShapeDistance() {
    }

    private static boolean isAxisAligned(final app.geom.Bounds local) {
        boolean aligned;
        // The direction must equal one of the four unit axis vectors exactly, so a direction such
        // as (0, -0.9999) counts as rotated and takes the polygon path.
        if(!(local.getDirectionX() == 0.0D && local.getDirectionY() == -1.0D) && !(local.getDirectionX() == 0.0D && local.getDirectionY() == 1.0D) && !(local.getDirectionX() == -1.0D && local.getDirectionY() == 0.0D) && (local.getDirectionX() != 1.0D || local.getDirectionY() != 0.0D)) {
            aligned = false;
        } else {
            aligned = true;
        }

        return aligned;
    }

    /**
     * Returns the box covered by axis-aligned bounds, or null if the bounds
     * are not axis aligned.
     */
    private static app.geom.Box toBox(final app.geom.Bounds local) {
        double x;
        double y;
        double boxHeight;
        double boxWidth;
        // Each axis direction maps the anchor and extents differently. For direction (0, -1) with
        // anchor (10, 20), width 4 and height 6, the box is (10, 14) sized 4 by 6.
        if(local.getDirectionX() == 0.0D && local.getDirectionY() == -1.0D) {
            x = local.getX();
            y = local.getY() - local.getHeight();
            boxHeight = local.getHeight();
            boxWidth = local.getWidth();
            if(!Canvas.alternateFlow) {
                return new app.geom.Box(x, y, boxWidth, boxHeight);
            }
        }

        if(local.getDirectionX() == 0.0D && local.getDirectionY() == 1.0D) {
            x = local.getX() - local.getWidth();
            y = local.getY();
            boxHeight = local.getHeight();
            boxWidth = local.getWidth();
            if(!Canvas.alternateFlow) {
                return new app.geom.Box(x, y, boxWidth, boxHeight);
            }
        }

        // For horizontal directions the bounds' width and height trade places in the box.
        if(local.getDirectionX() == 1.0D && local.getDirectionY() == 0.0D) {
            x = local.getX();
            y = local.getY();
            boxHeight = local.getWidth();
            boxWidth = local.getHeight();
            if(!Canvas.alternateFlow) {
                return new app.geom.Box(x, y, boxWidth, boxHeight);
            }
        }

        if(local.getDirectionX() == -1.0D && local.getDirectionY() == 0.0D) {
            x = local.getX() - local.getHeight();
            y = local.getY() - local.getWidth();
            boxHeight = local.getWidth();
            boxWidth = local.getHeight();
            if(!Canvas.alternateFlow) {
                return new app.geom.Box(x, y, boxWidth, boxHeight);
            }
        }

        return null;
    }

    /**
     * Axis-aligned bounds use the exact box gap. Otherwise overlap within TOLERANCE gives 0, and
     * only separated shapes pay for the edge-by-edge polygon search.
     */
    static double distanceToShape(final app.geom.Box box, final app.geom.Bounds shape) {
        if(isAxisAligned(shape)) {
            return distanceBetweenBoxes(box, toBox(shape));
        } else if(app.geom.Bounds.intersects(shape, box, TOLERANCE)) {
            return 0.0D;
        } else {
            final app.geom.Point[] corners = app.geom.Bounds.corners(shape);
            return distanceToPolygon(box, corners);
        }
    }

    static double distanceBetweenBoxes(final app.geom.Box b1, final app.geom.Box b2) {
        // Boxes reported as the same short-cut to 0 before the per-axis gaps are computed.
        if(app.geom.Box.sameAs(b1, b2)) {
            return 0.0D;
        } else {
            // The horizontal and vertical gaps are combined as a Euclidean length. Boxes (0,0,5,5)
            // and (8,9,2,2) give gaps 3 and 4, so a distance of 5.
            final double _dx = axisGap(b1, b2, false);
            final double _dy = axisGap(b1, b2, true);
            return Math.sqrt(_dx * _dx + _dy * _dy);
        }
    }

    private static double axisGap(final app.geom.Box b1, final app.geom.Box b2, final boolean vertical) {
        final double start1 = vertical?b1.getY():b1.getX();
        final double end1 = start1 + (vertical?b1.getHeight():b1.getWidth());
        final double start2 = vertical?b2.getY():b2.getX();
        final double end2 = start2 + (vertical?b2.getHeight():b2.getWidth());
        return intervalGap(start1, end1, start2, end2);
    }

    private static double intervalGap(final double start1, final double end1, final double start2, final double end2) {
        // The gap is 0 when the intervals overlap or touch. It is negative when the second
        // interval lies before the first, which the caller's squaring turns back into a positive
        // length.
        return end2 < start1?end2 - start1:(end1 < start2?start2 - end1:0.0D);
    }

    static double distanceBetweenSegments(final app.geom.Segment s1, final app.geom.Segment s2) {
        // Crossing segments are at distance 0. Otherwise the nearest pair of points always
        // includes an endpoint of one segment, so four endpoint-to-segment distances suffice.
        if(app.geom.Segment.intersection(s1, s2) != null) {
            return 0.0D;
        } else {
            double minDistance = segmentPointDistance(s1, s2.getStart());
            minDistance = Math.min(minDistance, segmentPointDistance(s1, s2.getEnd()));
            minDistance = Math.min(minDistance, segmentPointDistance(s2, s1.getStart()));
            minDistance = Math.min(minDistance, segmentPointDistance(s2, s1.getEnd()));
            return minDistance;
        }
    }

    private static double distanceToPolygon(final app.geom.Box box, final app.geom.Point[] corners) {
        boolean alternate = Canvas.alternateFlow;
        final app.geom.Point bl = box.getOrigin();
        final app.geom.Point tl = new app.geom.Point(bl.x, bl.y + box.getHeight());
        final app.geom.Point tr = new app.geom.Point(tl.x + box.getWidth(), tl.y);
        final app.geom.Point br = new app.geom.Point(tr.x, bl.y);
        // Builds the box's four sides (left, right, bottom, top) from its origin corner, each to
        // be compared with every polygon edge.
        final app.geom.Segment[] boxSegs = new app.geom.Segment[]{new app.geom.Segment(bl, tl), new app.geom.Segment(br, tr), new app.geom.Segment(bl, br), new app.geom.Segment(tl, tr)};
        // Starts from Double.MAX_VALUE, so an empty corner array yields MAX_VALUE.
        double minDistance = Double.MAX_VALUE;
        int cornerIndex = 0;

        outer:
        while(cornerIndex < corners.length) {
            // The modulo joins the last corner back to the first, closing the polygon.
            final app.geom.Segment s1 = new app.geom.Segment(corners[cornerIndex], corners[(cornerIndex + 1) % corners.length]);
            int segIndex = 0;

            // With Canvas.alternateFlow false, this inner loop measures the current polygon edge
            // against all four box sides before moving on to the next corner.
            while(true) {
                if(segIndex < boxSegs.length) {
                    minDistance = Math.min(minDistance, distanceBetweenSegments(s1, boxSegs[segIndex]));
                    ++segIndex;
                    if(alternate) {
                        break;
                    }

                    if(!alternate) {
                        continue;
                    }
                }

                ++cornerIndex;
                if(!alternate) {
                    break;
                }
                break outer;
            }
        }

        return minDistance;
    }

    /**
     * Axis-aligned bounds use the box-to-point test; otherwise a point inside within TOLERANCE
     * gives 0, else the nearest polygon edge counts. An empty corner array leaves
     * Double.MAX_VALUE.
     */
    static double distanceToPoint(final app.geom.Bounds shape, final app.geom.Point pt) {
        boolean alternate = Canvas.alternateFlow;
        if(isAxisAligned(shape)) {
            return boxPointDistance(toBox(shape), pt);
        } else if(app.geom.Bounds.containsPoint(shape, pt, TOLERANCE)) {
            return 0.0D;
        } else {
            final app.geom.Point[] corners = app.geom.Bounds.corners(shape);
            double minDistance = Double.MAX_VALUE;
            int index = 0;

            while(index < corners.length) {
                final double candidate = Math.min(minDistance, segmentPointDistance(new app.geom.Segment(corners[index], corners[(index + 1) % corners.length]), pt));
                if(alternate) {
                    return candidate;
                }

                minDistance = candidate;
                ++index;
                if(alternate) {
                    break;
                }
            }

            return minDistance;
        }
    }

    private static double boxPointDistance(final app.geom.Box box, final app.geom.Point pt) {
        // Inside the box the distance is 0. Outside, the nearest point lies on one of the four
        // sides, so the result is the smallest side distance.
        if(box.contains(pt)) {
            return 0.0D;
        } else {
            double minDistance = Double.MAX_VALUE;
            final app.geom.Point bl = box.getOrigin();
            final app.geom.Point tl = new app.geom.Point(bl.x, bl.y + box.getHeight());
            final app.geom.Point tr = new app.geom.Point(tl.x + box.getWidth(), tl.y);
            final app.geom.Point br = new app.geom.Point(tr.x, bl.y);
            minDistance = Math.min(minDistance, segmentPointDistance(new app.geom.Segment(bl, tl), pt));
            minDistance = Math.min(minDistance, segmentPointDistance(new app.geom.Segment(br, tr), pt));
            minDistance = Math.min(minDistance, segmentPointDistance(new app.geom.Segment(bl, br), pt));
            minDistance = Math.min(minDistance, segmentPointDistance(new app.geom.Segment(tl, tr), pt));
            return minDistance;
        }
    }

    /**
     * Distance from the point to the closest point of the segment.
     */
    static double segmentPointDistance(final app.geom.Segment segment, final app.geom.Point pt) {
        // Projects the point onto the segment. It takes the distance to the start when the point
        // lies before it, the distance to the end when past it, and the perpendicular distance
        // otherwise.
        final double x1 = segment.getStart().x;
        final double x2 = segment.getEnd().x;
        final double y1 = segment.getStart().y;
        final double y2 = segment.getEnd().y;
        final double px = pt.getX();
        final double py = pt.getY();
        final double dx = x2 - x1;
        final double dy = y2 - y1;
        double dotScaled = 0.0D;
        double ax = px - x1;
        double ay = py - y1;
        double dot = ax * dx + ay * dy;
        // A non-positive dot product puts the point at or before the start, so the distance is
        // just the length of (point - start). A zero-length segment always lands here, which
        // avoids the division below.
        if(dot > 0.0D) {
            // The vector is flipped to run from the point to the end, and the projection is taken
            // again from that end.
            ax = dx - ax;
            ay = dy - ay;
            dot = ax * dx + ay * dy;
            if(dot <= 0.0D) {
                dotScaled = 0.0D;
                if(Canvas.alternateFlow) {
                    dotScaled = dot * dot / (dx * dx + dy * dy);
                }
            } else {
                // dotScaled is the squared projection length. For segment (0,0)-(10,0) and point
                // (4,3): dot is 60, dotScaled is 3600/100 = 36, and 36 + 9 - 36 = 9 gives a
                // distance of 3.
                dotScaled = dot * dot / (dx * dx + dy * dy);
            }
        }

        dot = ax * ax + ay * ay - dotScaled;
        // Rounding can leave a slightly negative squared distance, which is clamped to 0 before
        // the square root.
        return dot < 0.0D?0.0D:Math.sqrt(dot);
    }
}
