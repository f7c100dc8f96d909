package app.label;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel that paints no content of its own.
 */
class CanvasPanel extends JPanel {
    /**
     * Held but not read.
     */
    private final ScrollView owner;

    CanvasPanel(final ScrollView owner) {
        this.owner = owner;
    }

    /**
     * Empty, so neither content nor the background fill is painted.
     */
    protected void paintComponent(final Graphics graphics) {
    }
}
