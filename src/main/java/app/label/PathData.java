package app.label;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

/**
 * One path segment in a linked list of segments: its
 * {@link PathIterator} segment type and its points as x, y pairs.
 */
class PathData {
    final int type;
    final double[] points;
    PathData next;

    PathData(int type, double[] points) {
        this.type = type;
        this.points = points;
    }

    /**
     * Writes this segment's points, transformed by t (none if null), into
     * coords.
     *
     * @return the segment type
     */
    int segment(float[] coords, AffineTransform t) {
        int count = pointCount();
        if (t == null) {
            for (int i = 0; i < 2 * count; i++) {
                coords[i] = (float) points[i];
            }
        } else {
            // Transforms count points, reading and writing 2 * count values.
            t.transform(points, 0, coords, 0, count);
        }
        return type;
    }

    /**
     * Writes this segment's points, transformed by t (none if null), into
     * coords.
     *
     * @return the segment type
     */
    int segment(double[] coords, AffineTransform t) {
        int count = pointCount();
        if (t == null) {
            // Copied as doubles without narrowing.
            System.arraycopy(points, 0, coords, 0, 2 * count);
        } else {
            t.transform(points, 0, coords, 0, count);
        }
        return type;
    }

    /**
     * SEG_MOVETO and SEG_LINETO fall to the default of one point.
     */
    private int pointCount() {
        switch (type) {
        case PathIterator.SEG_QUADTO:
            return 2;
        case PathIterator.SEG_CUBICTO:
            return 3;
        case PathIterator.SEG_CLOSE:
            return 0;
        default:
            return 1;
        }
    }
}
