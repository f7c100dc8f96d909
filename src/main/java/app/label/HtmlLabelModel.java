package app.label;

import javax.swing.Icon;

/**
 * A node label. Its place is an offset from its owner node, and the auto-size policies 1 to 3
 * grow it to the owner's size.
 */
public class HtmlLabelModel extends LabelModel {

    private Canvas owner;
    private double borderDistance;

    /** The owner node, or null. */
    public Canvas getCanvas() {
        return owner;
    }

    public NodeView getOwner() {
        return owner;
    }

    void setOwner(Canvas owner) {
        this.owner = owner;
        // The size is recomputed because auto-size policies 1 to 3 take it from the new owner.
        calcSize();
    }

    double getOriginX() {
        // Without an owner, the offset is measured from the origin.
        return owner == null ? 0 : owner.getX();
    }

    double getOriginY() {
        return owner == null ? 0 : owner.getY();
    }

    public Icon getIcon() {
        return icon;
    }

    public byte getIconTextGap() {
        return iconTextGap;
    }

    /** The horizontal text position: 8 and 16 put the icon beside the text, 2 stacks them. */
    public byte getIconPosition() {
        return horizontalTextPosition;
    }

    /** The distance kept from the owner's border. */
    public void setBorderDistance(double distance) {
        // Only stored here; no layout runs.
        borderDistance = distance;
    }

    // the owner node
    public Canvas getOwnerNode() {
        return owner;
    }
}
