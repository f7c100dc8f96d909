package app.label;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Shared strokes.
 */
final class Strokes {

    /** One pixel wide; used for underlines. */
    static final Stroke DEFAULT = new BasicStroke(1);

    /**
     * No instances; the class only holds shared constants.
     */
    private Strokes() {
    }
}
