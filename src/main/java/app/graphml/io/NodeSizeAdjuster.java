/*
 * Fills in node sizes after attributes are read. Setting defaultnodesize marks the node-default
 * graphics size with Math.PI. applyNodeSizes treats a node side equal to Math.PI as unset and
 * either sets it to 300 or, when defaultnodesize is labelsize, fits it to the label plus insets,
 * bounded below by minimums. The superclass step runs last.
 */
package app.graphml.io;

import java.util.HashMap;
import java.util.Map;

import app.label.Graph;
import app.label.HtmlLabelModel;
import app.label.Canvas;
import app.base.NodeCursor;

/**
 * Handle automatic node resizes by node label settings.
 **/

public class NodeSizeAdjuster extends AttributeHolder {

  public NodeSizeAdjuster(Graph graph) {
    this.graph = graph;
    nodeDefaults = new HashMap();
    edgeDefaults = new HashMap();
  }

  public Object getGraph() {
    return graph;
  }

  public Map getEdgeDefaults() {
    return edgeDefaults;
  }

  public Map getNodeDefaults() {
    return nodeDefaults;
  }


  public void setAttribute(String key, Object value) {
    super.setAttribute(key, value);

    // When a default node size is set, mark the size of the node default
    // graphics with the PI sentinel.
    if ("defaultnodesize".equalsIgnoreCase(key)) {
      // Nothing is marked unless a node default with NodeGraphics graphics is already stored under
      // node, so node must be set before defaultnodesize.
      if (attributes.get("node") instanceof AttributeHolder) {
        AttributeHolder nodeDefault =
          ((AttributeHolder) attributes.get("node"));
        Object graphics = nodeDefault.attributes.get("graphics");
        if (graphics instanceof NodeGraphics) {
          ((NodeGraphics) graphics).size = new Double(Math.PI);
        }
      }
    }
  }

  /**
   * Apply automatic node sizes by resizing nodes based on their labels'
   * metrics and optional default settings.
   **/
  public void applyNodeSizes() {
    String ns = getStringAttribute("defaultnodesize");
    // Any other defaultnodesize value, or none, gives unset sides the fixed 300.
    boolean labelSize = ns != null && ns.length() > 0 &&
      "labelsize".equalsIgnoreCase(ns);

    // Insets and minimum sizes default to 5 when their attributes are absent.
    double insetH = getDoubleAttribute("defaultnodeinsetshorizontal", 5);
    double insetV = getDoubleAttribute("defaultnodeinsetsvertical", 5);
    double minW = getDoubleAttribute("defaultnodeminwidth", 5);
    double minH = getDoubleAttribute("defaultnodeminheight", 5);

    for(NodeCursor nc = graph.getNodeCursor(); nc.ok(); nc.next()) {
      Canvas node = graph.getNode(nc.node());
      if(node != null) {
        boolean widthIsDefault = isWidthDefault(node);
        boolean heightIsDefault = isHeightDefault(node);

        if (labelSize) {
          // The flags are negated because resizeNode takes skip flags, so only sides still holding
          // the sentinel are fitted.
          resizeNode(node, !widthIsDefault, !heightIsDefault, insetH, insetV, minW, minH);
        } else {
          if (widthIsDefault) {
            setDefaultWidth(node);
          }
          if (heightIsDefault) {
            setDefaultHeight(node);
          }
        }
      }
    }

    super.applyNodeSizes();
  }

  void resizeNode(Canvas node, boolean skipWidth, boolean skipHeight, double insetH, double insetV, double minW, double minH) {
    // Nodes without labels keep their sizes, including a sentinel PI.
    if ( node.getLabelCount() < 1 )
      return;

    HtmlLabelModel labelModel = node.getLabel();

    if ( !skipWidth ) {
      // Insets count on both sides and the minimum wins. A 40-wide label with the default inset 5
      // gives 50; with inset 0, a 3-wide label is raised to the minimum 5.
      double nw = labelModel.getWidth () + 2 * insetH;
      if ( nw < minW )
        nw = minW;
      node.setWidth (nw);
    }

    if ( !skipHeight ) {
      double nh = labelModel.getHeight () + 2 * insetV;
      if ( nh < minH )
        nh = minH;
      node.setHeight (nh);
    }
  }

  boolean isWidthDefault(Canvas node) {
    return node.getWidth() == Math.PI;
  }

  boolean isHeightDefault(Canvas node) {
    return node.getHeight() == Math.PI;
  }

  void setDefaultWidth(Canvas node) {
    node.setWidth(300.0);
  }

  void setDefaultHeight(Canvas node) {
    node.setHeight(300.0);
  }

  protected Map nodeDefaults;
  protected Map edgeDefaults;
  protected Graph graph;

}
