package app.label;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/** Test helper: paints into a transparent image and finds the painted pixels. */
final class Ink {
    /**
     * Fixed 300 x 200 canvas, transparent until painted, so any pixel with non-zero alpha counts
     * as ink.
     */
    final BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
    final Graphics2D g = image.createGraphics();

    static Ink of(LabelModel m) {
        Ink ink = new Ink();
        m.paint(ink.g);
        return ink;
    }

    /** The bounding box of pixels with the given RGB within the area, or null. */
    Rectangle find(int rgb, int x0, int y0, int x1, int y1) {
        Rectangle r = null;
        // The area is clamped to the image; x1 and y1 are exclusive.
        for (int y = Math.max(0, y0); y < Math.min(y1, image.getHeight()); y++) {
            for (int x = Math.max(0, x0); x < Math.min(x1, image.getWidth()); x++) {
                int p = image.getRGB(x, y);
                // Only pixels with non-zero alpha count. The alpha byte of rgb is ignored, and -1
                // matches any colour.
                if ((p >>> 24) != 0 && (rgb == -1 || (p & 0xffffff) == (rgb & 0xffffff))) {
                    r = r == null ? new Rectangle(x, y, 1, 1) : r.union(new Rectangle(x, y, 1, 1));
                }
            }
        }
        return r;
    }

    /** Bounding box of all painted pixels. */
    Rectangle all() {
        return find(-1, 0, 0, image.getWidth(), image.getHeight());
    }

    /** The number of separate bands of rows holding ink. */
    int rows() {
        int bands = 0;
        boolean prev = false;
        for (int y = 0; y < image.getHeight(); y++) {
            // A band is a run of consecutive inked rows, so a blank row between two lines makes
            // two bands. A blank image gives 0.
            boolean any = find(-1, 0, y, image.getWidth(), y + 1) != null;
            if (any && !prev) {
                bands++;
            }
            prev = any;
        }
        return bands;
    }
}
