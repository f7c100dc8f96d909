package app.label;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns overlay labels: they are shown at the origin shifted by the offset, in the label colour.
 * Its state is read through the static accessors, each taking the host.
 */
class OverlayHost {
    private List labels;
    /**
     * Labels are shown until setLabelsVisible(false) is called.
     */
    private boolean labelsVisible = true;
    /**
     * The point is kept as given, not copied, so changing it elsewhere moves the overlay.
     */
    private final Point origin;
    private final int offsetX;
    private final int offsetY;
    private final Color labelColor;

    OverlayHost(Point origin, int offsetX, int offsetY, Color labelColor) {
        this.origin = origin;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.labelColor = labelColor;
    }

    /**
     * The list is created on the first call; the same label can be added more than once.
     */
    void addLabel(OverlayLabel label) {
        if (labels == null) {
            labels = new ArrayList();
        }
        labels.add(label);
    }

    /**
     * Only sets a flag; hidden labels stay in the list.
     */
    void setLabelsVisible(boolean visible) {
        labelsVisible = visible;
    }

    /** The labels, or null when none was added. */
    static List getLabels(OverlayHost host) {
        return host.labels;
    }

    static boolean isLabelsVisible(OverlayHost host) {
        return host.labelsVisible;
    }

    static Point getOrigin(OverlayHost host) {
        return host.origin;
    }

    static int getOffsetX(OverlayHost host) {
        return host.offsetX;
    }

    static int getOffsetY(OverlayHost host) {
        return host.offsetY;
    }

    static Color getLabelColor(OverlayHost host) {
        return host.labelColor;
    }
}
