/*
 * Puts the zoom percentage from a property change into the zoom controller's combo box as the
 * selected text.
 */
package app.label;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PercentageListener implements PropertyChangeListener {

	private final ZoomController zoomController;

	PercentageListener(ZoomController zoomController) {
		this.zoomController = zoomController;
	}

	public void propertyChange(PropertyChangeEvent pce) {
		// The new value is read as tenths of a percent, so 1234 becomes "123" + "." + "4" + "%",
		// which is "123.4%".
		int percentage = ((Number) pce.getNewValue()).intValue();
		String text = String.valueOf(percentage / 10) + "."
				+ String.valueOf(percentage % 10) + "%"; /* NON-NLS */
		ZoomController.getComboBox(this.zoomController).setSelectedItem(text);
	}
}
