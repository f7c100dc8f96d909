/*
 * Carries one mouse event of a view as plain values fixed at construction, with the pointer
 * position held as doubles in world coordinates rather than as integer pixels.
 */
package app.label;

import java.util.EventObject;

/**
 * A mouse event in a view, with its position in world coordinates. The id, modifiers, button
 * and other values are those of java.awt.event.MouseEvent.
 */
public class ViewMouseEvent extends EventObject {
    private final int id;
    private final long when;
    private final int modifiers;
    private final double x;
    private final double y;
    private final int clickCount;
    private final boolean popupTrigger;
    private final int button;

    /**
     * Stores each value as given without checking it, so id, modifiers and button mean something
     * only if the caller passes java.awt.event.MouseEvent constants.
     */
    public ViewMouseEvent(Object source, int id, long when, int modifiers, double x, double y, int clickCount,
            boolean popupTrigger, int button) {
        super(source);
        this.id = id;
        this.when = when;
        this.modifiers = modifiers;
        this.x = x;
        this.y = y;
        this.clickCount = clickCount;
        this.popupTrigger = popupTrigger;
        this.button = button;
    }

    public int getId() {
        return id;
    }

    public long getWhen() {
        return when;
    }

    public int getModifiers() {
        return modifiers;
    }

    /**
     * World x of the pointer, not its pixel position in the component.
     */
    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public int getClickCount() {
        return clickCount;
    }

    public boolean isPopupTrigger() {
        return popupTrigger;
    }

    public int getButton() {
        return button;
    }
}
