/*
 * Swing action that halves the toolbar's zoom each time it fires, so 1.0 becomes 0.5, and it
 * applies no lower bound itself.
 */
package app.label;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomOutAction extends AbstractAction {

	private final ZoomToolbar zoomToolbar;
	
	ZoomOutAction(ZoomToolbar zoomToolbar, String name) {
		super(name);
		this.zoomToolbar = zoomToolbar;
	}

	public void actionPerformed(ActionEvent evt) {
		this.zoomToolbar.setZoom(this.zoomToolbar.getZoom() / 2);
	}
}
