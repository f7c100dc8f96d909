/*
 * Scrolls a ScrollView's viewport to follow its scroll bars, changing only the axis of the bar
 * that moved, and refreshes it when its width is positive; events are ignored while the view
 * reports it is adjusting.
 */
package app.label;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollAdjustmentListener implements AdjustmentListener
{
	private final ScrollView scrollView;

	ScrollAdjustmentListener(ScrollView scrollView)
	{
		this.scrollView = scrollView;
	}

	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		if (ScrollView.isAdjusting(this.scrollView)) 
			return;
		
		if (e.getAdjustable() == ScrollView.getHorizontalBar(this.scrollView)) {
			ScrollView.getViewport(this.scrollView).scrollTo(e.getValue(), ScrollView.getViewport(this.scrollView).position.y);
				
			if (ScrollView.getViewport(this.scrollView).getWidth() <= 0)
				return;
			
			ScrollView.getViewport(this.scrollView).refresh();
			
			// With Canvas.controlFlag unset, a horizontal event ends here; when it is set, the
			// event also goes through the vertical-bar test below.
			if (!Canvas.controlFlag) return;
		} 
		
		if (e.getAdjustable() == ScrollView.getVerticalBar(this.scrollView)) {
			ScrollView.getViewport(this.scrollView).scrollTo(ScrollView.getViewport(this.scrollView).position.x, e.getValue());	
			
			if (ScrollView.getViewport(this.scrollView).getWidth() > 0)
				ScrollView.getViewport(this.scrollView).refresh();
		}
	}
}
