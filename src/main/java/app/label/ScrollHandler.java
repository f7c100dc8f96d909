package app.label;

import java.awt.event.MouseWheelEvent;

import javax.swing.JScrollBar;

/**
 * Scrolls a view vertically when the mouse wheel turns over its viewport.
 */
class ScrollHandler {

    private final ScrollView view;

    ScrollHandler(ScrollView view) {
        this.view = view;
        ScrollView.getViewport(view).addMouseWheelListener(new MouseWheelForwarder(this));
    }

    void mouseWheelMoved(MouseWheelEvent event) {
        JScrollBar bar = ScrollView.getVerticalBar(view);
        // Units are signed, so the wheel scrolls both ways; setValue keeps the value inside the
        // bar's range.
        bar.setValue(bar.getValue() + event.getUnitsToScroll() * bar.getUnitIncrement());
    }
}
