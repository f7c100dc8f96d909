package app.label;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Opens the page dialog for a preview panel. The dialog blocks, so it runs on a thread of its
 * own.
 */
class PageSetupAction extends AbstractAction {

    private final PrintPreviewPanel previewPanel;

    PageSetupAction(PrintPreviewPanel previewPanel, String name) {
        super(name);
        this.previewPanel = previewPanel;
    }

    public void actionPerformed(ActionEvent e) {
        // Runs on its own thread so the blocking dialog does not hold up the event thread.
        new Thread(new PrintDialogTask(this, previewPanel)).start();
    }

    static PrintPreviewPanel getPreviewPanel(PageSetupAction action) {
        return action.previewPanel;
    }
}
