/*
 * Holds a label's layout settings in mutable package-private fields that other code reads and
 * writes directly.
 */
package app.label;

/**
 * Inner structure for encapsulating the layout specs of a label.
 */
class LayoutSpec {
  boolean visible;
  byte verticalAlign;
  byte horizontalAlign;
  diagram.labeling.LabelPlacement labelModel;
  diagram.layout.Side leftSide;
  diagram.layout.Side rightSide;
  diagram.geom.Offset leftOffset;
  diagram.geom.Offset rightOffset;
  AnchorNode leftNode;
  AnchorNode rightNode;

  /**
   * Only six fields are set here; leftOffset, rightOffset, leftNode and rightNode stay null until
   * they are assigned directly.
   */
  LayoutSpec(final boolean visible, final byte verticalAlign, final byte horizontalAlign, final diagram.labeling.LabelPlacement labelModel, final diagram.layout.Side leftSide, final diagram.layout.Side rightSide) {
    this.visible = visible;
    this.verticalAlign = verticalAlign;
    this.horizontalAlign = horizontalAlign;
    this.leftSide = leftSide;
    this.rightSide = rightSide;
    this.labelModel = labelModel;
  }
}
