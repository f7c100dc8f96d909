package app.label;

import java.awt.print.PageFormat;

import javax.swing.SwingUtilities;

/**
 * Shows the page dialog and passes the chosen page format on to the event dispatch thread.
 */
class PrintDialogTask implements Runnable {
  private final PrintPreviewPanel previewPanel;
  private final PageSetupAction owner;

  PrintDialogTask(PageSetupAction action, PrintPreviewPanel previewPanel) {
    this.owner = action;
    this.previewPanel = previewPanel;
  }

  public void run() {
    // pageDialog may block while the dialog is open; the result is passed on to the event dispatch
    // thread.
    final PageFormat pf = PrintPreviewPanel.getPrinterJob(PageSetupAction.getPreviewPanel(owner))
        .pageDialog(PrintPreviewPanel.getPageFormat(PageSetupAction.getPreviewPanel(owner)));

    // continue on the event dispatch thread
    SwingUtilities.invokeLater(new PageFormatUpdater(this, pf));
  }

  static PrintPreviewPanel getPreviewPanel(final PrintDialogTask task) {
    return task.previewPanel;
  }
}
