/*
 * Checks that PageSetupAction takes the format from the job's page dialog and hands it to the
 * PrintPreviewPanel on the Swing event thread. Job is a PrinterJob whose pageDialog returns a
 * landscape format at once and whose other methods do nothing. The panel subclass records which
 * thread calls setPageFormat.
 */
package app.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class PageSetupTest {

    /** A printer job whose page dialog answers at once with a landscape page. */
    static class Job extends PrinterJob {
        /**
         * The same instance is returned each time, so the test can check by identity that this
         * format reached the panel.
         */
        final PageFormat landscape = new PageFormat();

        Job() {
            landscape.setOrientation(PageFormat.LANDSCAPE);
        }

        /**
         * Ignores the format passed in and returns the landscape format without showing a dialog.
         */
        public PageFormat pageDialog(PageFormat page) {
            return landscape;
        }

        public PageFormat defaultPage(PageFormat page) {
            return page;
        }

        public PageFormat validatePage(PageFormat page) {
            return page;
        }

        public void setPrintable(Printable painter) {
        }

        public void setPrintable(Printable painter, PageFormat format) {
        }

        public void setPageable(Pageable document) {
        }

        public boolean printDialog() {
            return false;
        }

        public void print() {
        }

        public void setCopies(int copies) {
        }

        public int getCopies() {
            return 1;
        }

        public String getUserName() {
            return null;
        }

        public void setJobName(String jobName) {
        }

        public String getJobName() {
            return null;
        }

        public void cancel() {
        }

        public boolean isCancelled() {
            return false;
        }
    }

    /**
     * Set by the panel's setPageFormat override and read by the test after polling.
     */
    boolean onEventThread;

    @Test
    public void dialogFormatReachesPanelOnEventThread() throws Exception {
        Job job = new Job();
        PrintPreviewPanel panel = new PrintPreviewPanel(job) {
            void setPageFormat(PageFormat pageFormat) {
                onEventThread = SwingUtilities.isEventDispatchThread();
                super.setPageFormat(pageFormat);
            }
        };
        // The action runs with a null event. The format may arrive later, so the loop polls for up
        // to 200 rounds of 10 ms. Each invokeAndWait of an empty Runnable waits until event-thread
        // work queued before it has run.
        new PageSetupAction(panel, "Page Setup").actionPerformed(null);
        Runnable none = new Runnable() {
            public void run() {
            }
        };
        for (int i = 0; i < 200 && PrintPreviewPanel.getPageFormat(panel) != job.landscape; i++) {
            Thread.sleep(10);
            SwingUtilities.invokeAndWait(none);
        }
        assertSame(job.landscape, PrintPreviewPanel.getPageFormat(panel));
        assertEquals(PageFormat.LANDSCAPE, PrintPreviewPanel.getPageFormat(panel).getOrientation());
        assertTrue(onEventThread);
    }
}
