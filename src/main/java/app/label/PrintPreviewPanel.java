/*
 * Paints a scaled preview of one page: a white sheet fitted to the panel and a gray frame around
 * the imageable area. The page format starts as the job's default, and setPageFormat replaces it
 * and repaints.
 */
package app.label;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.JPanel;

/**
 * Shows a page of a printer job in the current page format, with its imageable area.
 */
class PrintPreviewPanel extends JPanel {

    private final PrinterJob printerJob;
    private PageFormat pageFormat;

    PrintPreviewPanel(PrinterJob printerJob) {
        this.printerJob = printerJob;
        this.pageFormat = printerJob.defaultPage();
    }

    void setPageFormat(PageFormat pageFormat) {
        this.pageFormat = pageFormat;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // One factor for both axes keeps the page's aspect ratio, e.g. a 612 x 792 page in a 306 x
        // 500 panel gives min(0.5, 0.63) = 0.5.
        double scale = Math.min(getWidth() / pageFormat.getWidth(), getHeight() / pageFormat.getHeight());
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, (int) (pageFormat.getWidth() * scale), (int) (pageFormat.getHeight() * scale));
        g.setColor(Color.LIGHT_GRAY);
        g.drawRect((int) (pageFormat.getImageableX() * scale), (int) (pageFormat.getImageableY() * scale),
                (int) (pageFormat.getImageableWidth() * scale), (int) (pageFormat.getImageableHeight() * scale));
    }

    static PrinterJob getPrinterJob(PrintPreviewPanel panel) {
        return panel.printerJob;
    }

    static PageFormat getPageFormat(PrintPreviewPanel panel) {
        return panel.pageFormat;
    }
}
