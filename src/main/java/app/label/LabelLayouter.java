package app.label;

import java.awt.font.FontRenderContext;

/**
 * Computes a label's size from its content.
 */
public interface LabelLayouter {

    /** Sets the model's size (and, for plain text, its line layout). */
    void layoutText(LabelModel model, FontRenderContext frc);
}
