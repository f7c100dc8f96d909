/*
 * Deferred task that, when run, passes the stored page format to the preview panel of the given
 * print dialog task, which it fetches through a static accessor.
 */
package app.label;

import java.awt.print.PageFormat;

class PageFormatUpdater implements Runnable {

	private final PageFormat newPageFormat;
	private final PrintDialogTask printDialogTask;

	PageFormatUpdater(PrintDialogTask printDialogTask, PageFormat newPageFormat) {
		this.printDialogTask = printDialogTask;
		this.newPageFormat = newPageFormat;
	}

	public void run() {
		PrintDialogTask.getPreviewPanel(this.printDialogTask).setPageFormat(this.newPageFormat);
	}
}
