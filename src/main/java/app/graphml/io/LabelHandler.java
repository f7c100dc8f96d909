/*
 * Applies label attributes read from a GraphML document to a LabelModel. The attributes live in
 * the inherited attributes map, which setAttributes replaces and resetAttributes empties. applyTo
 * then copies values onto the model, turning names into codes through the static tables and the
 * parse methods. Node labels (HtmlLabelModel) and edge labels (EdgeLabelModel) take different
 * placement paths: node labels use anchor, model and x/y, while edge labels use model, position or
 * x/y.
 */
package app.graphml.io;

import java.awt.Font;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import app.graphml.AttributeParser;
import app.label.Canvas;
import app.label.EdgeLabelModel;
import app.label.Graph;
import app.label.HtmlLabelModel;
import app.label.LabelModel;
import app.util.ErrorReporter;
import app.util.ObjectRegistry;

public class LabelHandler extends AttributeHolder
{

  static {
    // registers the codec of Externalizable user data
    ExternalizableCodec.getInstance();
  }
  
  /**
   * Node label model names mapped to byte codes for setModel; applyTo consults it only when the
   * anchor is not in labelPositions.
   */
  public static final Map nodeLabelModels = new HashMap(11);
  static {
    nodeLabelModels.put("free", new Byte((byte) 4));
    nodeLabelModels.put("sides", new Byte((byte) 3));
    nodeLabelModels.put("corners", new Byte((byte) 0));
    nodeLabelModels.put("eight_pos", new Byte((byte) 5));
    nodeLabelModels.put("sandwich", new Byte((byte) 2));
    nodeLabelModels.put("internal", new Byte((byte) 1));
    nodeLabelModels.put("edge_opposite", new Byte((byte) 6));
  }
  
  /**
   * Compass anchor names mapped to position codes; when one matches and no model attribute is
   * present, applyTo pairs it with model code 5.
   */
  public static final Map compassPositions = new HashMap(11);
  static {
    compassPositions.put("n", new Byte((byte) 108));
    compassPositions.put("nw", new Byte((byte) 104));
    compassPositions.put("ne", new Byte((byte) 105));
    compassPositions.put("w", new Byte((byte) 111));
    compassPositions.put("e", new Byte((byte) 110));
    compassPositions.put("sw", new Byte((byte) 107));
    compassPositions.put("s", new Byte((byte) 109));
    compassPositions.put("se", new Byte((byte) 106));
  }
  
  /**
   * Checked first for node-label anchors; a match always sets model code 1 with the mapped
   * position and ignores any model attribute.
   */
  public static final Map labelPositions = new HashMap(11);
  static {
    labelPositions.put("c", new Byte((byte) 100));
    labelPositions.put("t", new Byte((byte) 102));
    labelPositions.put("tl", new Byte((byte) 117));
    labelPositions.put("tr", new Byte((byte) 118));
    labelPositions.put("r", new Byte((byte) 116));
    labelPositions.put("l", new Byte((byte) 115));
    labelPositions.put("bl", new Byte((byte) 119));
    labelPositions.put("b", new Byte((byte) 101));
    labelPositions.put("br", new Byte((byte) 120));
  }
  
  /**
   * Edge label model names mapped to byte codes passed to setModel.
   */
  public static final Map edgeLabelModels = new HashMap(23);
  static {
    edgeLabelModels.put("centered", new Byte((byte) 1));
    edgeLabelModels.put("center_slider", new Byte((byte) 5));
    edgeLabelModels.put("side_slider", new Byte((byte) 6));
    edgeLabelModels.put("free", new Byte((byte) 4));
    edgeLabelModels.put("two_pos", new Byte((byte) 0));
    edgeLabelModels.put("three_center", new Byte((byte) 3));
    edgeLabelModels.put("six_pos", new Byte((byte) 2));
  }

  /**
   * Edge position names mapped to byte codes passed to setPosition.
   */
  public static final Map edgePositions = new HashMap(23);
  static {
    edgePositions.put("center", new Byte((byte) 12));
    edgePositions.put("tcentr", new Byte((byte) 18));
    edgePositions.put("scentr", new Byte((byte) 17));
    edgePositions.put("anywhere", new Byte((byte) 99));
    edgePositions.put("stail", new Byte((byte) 15));
    edgePositions.put("ttail", new Byte((byte) 16));
    edgePositions.put("tail", new Byte((byte) 11));
    edgePositions.put("shead", new Byte((byte) 13));
    edgePositions.put("thead", new Byte((byte) 14));
    edgePositions.put("head", new Byte((byte) 10));
  }

  public static final Map edgePlacements = new HashMap(20);
  static {
    edgePlacements.put("target", new Byte((byte) 2));
    edgePlacements.put("target_right", new Byte((byte) -126));
    edgePlacements.put("target_left", new Byte((byte) 66));
    edgePlacements.put("target_on_edge", new Byte((byte) 34));
    edgePlacements.put("source", new Byte((byte) 1));
    edgePlacements.put("source_right", new Byte((byte) -127));
    edgePlacements.put("source_left", new Byte((byte) 65));
    edgePlacements.put("source_on_edge", new Byte((byte) 33));
    edgePlacements.put("center", new Byte((byte) 4));
    edgePlacements.put("center_right", new Byte((byte) -124));
    edgePlacements.put("center_left", new Byte((byte) 68));
    edgePlacements.put("center_on_edge", new Byte((byte) 36)); 

    edgePlacements.put("anywhere", new Byte((byte) 0));
    edgePlacements.put("left", new Byte((byte) 64));
    edgePlacements.put("right", new Byte((byte) -128));
    edgePlacements.put("on_edge", new Byte((byte) 32));
  }
  
  public LabelHandler() {}
  
  /**
   * Keeps the given map itself, not a copy, so applyTo sees later changes made to atts.
   */
  public void setAttributes(Map atts)
  {
    attributes = atts;
  }
  
  /**
   * A fresh empty map so one label's attributes do not carry over into the next applyTo.
   */
  public void resetAttributes()
  {
    attributes = new HashMap(23);
  }
  
  /**
   * Most attributes are applied only when getAttribute returns a non-empty string, so an empty
   * value leaves the model's current setting unchanged.
   */
  public void applyTo(LabelModel model)
  {
    String text = getAttribute("text");
    if (!"".equals(text)) {
      model.setText(text);
    }
    String configuration = getAttribute("configuration");
    if (!"".equals(configuration)) {
      model.setConfiguration(configuration);
    }
    String fillColor = getAttribute("fill");
    if (!"".equals(fillColor)) {
      model.setFillColor(AttributeParser.parseColor(fillColor));
    }
    String textColor = getAttribute("color");
    if (!"".equals(textColor)) {
      model.setTextColor(AttributeParser.parseColor(textColor));
    }
    String outlineColor = getAttribute("outline");
    if (!"".equals(outlineColor)) {
      model.setOutlineColor(AttributeParser.parseColor(outlineColor));
    }
    String fontSize = getAttribute("fontSize");
    if (!"".equals(fontSize)) {
      model.setFontSize(getIntAttribute("fontSize"));
    }
    String fontStyle = getAttribute("fontStyle");
    if (!"".equals(fontStyle)) {
      model.setFontStyle(parseFontStyle(fontStyle));
    }
    String fontName = getAttribute("fontName");
    if (!"".equals(fontName)) {
      model.setFontName(fontName);
    }
    String alignment = getAttribute("alignment");
    if (!"".equals(alignment)) {
      model.setAlignment(parseAlignment(alignment));
    }
    String rotationAngle = getAttribute("rotationAngle");
    if (!"".equals(rotationAngle)) {
      model.setRotationAngle(getDoubleAttribute("rotationAngle"));
    }
    String visible = getAttribute("visible");
    if (!"".equals(visible)) {
      model.setVisible(getBooleanAttribute("visible"));
    }
    String iconRef = getAttribute("icon");
    // A relative icon reference is resolved against the base URL of the graph that owns the
    // label's node or edge; a reference that cannot be resolved is logged and no icon is set.
    if (!"".equals(iconRef)) {
      Graph g = null;
      if (model instanceof HtmlLabelModel){
        g = ((HtmlLabelModel) model).getOwnerNode().getGraph();
      } else if(model instanceof EdgeLabelModel){
        g = ((EdgeLabelModel) model).getOwnerEdge().getGraph();
      }
      URL base = g.getBaseUrl();
      URL url = resolveUrl(iconRef, base);
      if (url != null) {
        model.setIcon(new ImageIcon(url));
      } else {
        ErrorReporter.log("Could not resolve icon " + iconRef);
      }
    }
    String hTextPos = getAttribute("horizontalTextPosition");
    if (!"".equals(hTextPos)) {
      model.setHorizontalTextPosition(parseHorizontalPosition(hTextPos));
    }
    String vTextPos = getAttribute("verticalTextPosition");
    if (!"".equals(vTextPos)) {
      model.setVerticalTextPosition(parseVerticalPosition(vTextPos));
    }
    String iconGap = getAttribute("iconTextGap");
    if (!"".equals(iconGap)) {
      model.setIconTextGap((byte) getIntAttribute("iconTextGap"));
    }
    // Unlike the attributes above, underlineText has no emptiness check and is set on every call.
    boolean underline = getBooleanAttribute("underlineText");
    model.setUnderlineText(underline);
    // Userdata needs both keys. The class name passes through resolveClass before loading, and the
    // value is looked up in ObjectRegistry. Any Exception or LinkageError, such as a class that
    // fails to load, is logged and the user data is left unset.
    if (attributes.containsKey("userdata")
        && attributes.containsKey("userdataclass")) {
      String userData = getAttribute("userdata");
      String userDataClassName = getAttribute("userdataclass");
      try {
        Class userDataClass = Class.forName(resolveClass(userDataClassName));
        Object data = ObjectRegistry.getInstance().lookup(userData, userDataClass);
        model.setUserData(data);
      } catch (Exception e) {
        ErrorReporter.log("Could not parse userdata " + userData + " [" + userDataClassName + "] " + e);
      } catch(LinkageError e){
        ErrorReporter.log("Could not parse userdata " + userData + " [" + userDataClassName + "] " + e);
      }
    }
    if (attributes.containsKey("autoSizePolicy")) {
      String autoSizePolicy = getAttribute("autoSizePolicy");
      model.setAutoSizePolicy(parseAutoSizePolicy(autoSizePolicy));
    }
    // Content size is set only when both dimensions are present.
    if (attributes.containsKey("contentWidth") && attributes.containsKey("contentHeight")) {
      double w = getDoubleAttribute("contentWidth");
      double h = getDoubleAttribute("contentHeight");
      model.setContentSize(w, h);
    }
    // Node-label placement tries labelPositions first, then compassPositions, then an optional
    // model name with x/y. Example: anchor "nw" with no model attribute gives model 5 and position
    // 104.
    String anchor = getAttribute("anchor");
    if (model instanceof HtmlLabelModel) {
      HtmlLabelModel htmlModel = (HtmlLabelModel) model;
      Object internalPos = labelPositions.get(anchor);
      if (internalPos instanceof Byte) {
        model.setModel((byte) 1);
        model.setPosition(((Byte) internalPos).byteValue());
      } else {
        Object pos = compassPositions.get(anchor);
        if (pos instanceof Byte) {
          if (attributes.containsKey("model")) {
            Object m = nodeLabelModels.get(getAttribute("model"));
            if (m instanceof Byte) {
              model.setModel(((Byte) m).byteValue());
            }
          } else {
            model.setModel((byte) 5);
          }
          model.setPosition(((Byte) pos).byteValue());
        } else {
          // With no known anchor, a mapped model name is applied first, but x and y together
          // override it with model 4 and an offset from the canvas origin; x=120 with canvas x=100
          // gives a horizontal offset of 20.
          if (attributes.containsKey("model")) {
            Object m = nodeLabelModels.get(getAttribute("model"));
            if (m instanceof Byte) {
              model.setModel(((Byte) m).byteValue());
            }
          }
          if (attributes.containsKey("x") && attributes.containsKey("y")) {
            model.setModel((byte) 4);
            Canvas canvas = htmlModel.getCanvas();
            // Without a canvas the model is still switched to 4, but no offset is set.
            if (canvas != null) {
              double dx = getDoubleAttribute("x");
              double dy = getDoubleAttribute("y");
              htmlModel.setOffset(dx - canvas.getX(), dy - canvas.getY());
            }
          }
        }
      }
      // borderDistance is applied only to node labels.
      if (attributes.containsKey("borderDistance")) {
        double borderDistance = getDoubleAttribute("borderDistance");
        htmlModel.setBorderDistance(borderDistance);
      }
    } else if (model instanceof EdgeLabelModel) {
      EdgeLabelModel edgeModel = (EdgeLabelModel) model;
      if (attributes.containsKey("model")) {
        Object m = edgeLabelModels.get(getAttribute("model"));
        if (m instanceof Byte) {
          model.setModel(((Byte) m).byteValue());
        }
      }
      // A position attribute ends applyTo even when its name is not in edgePositions, so x and y
      // are then ignored.
      if (attributes.containsKey("position")) {
        Object pos = edgePositions.get(getAttribute("position"));
        if (pos instanceof Byte) {
          model.setPosition(((Byte) pos).byteValue());
        }
        return;
      }
      if (attributes.containsKey("x") && attributes.containsKey("y")) {
        // When createPlacement returns null, the current placement is kept.
        Object placement = edgeModel.createPlacement(getDoubleAttribute("x"), getDoubleAttribute("y"));
        if (placement != null) {
          edgeModel.setPlacement(placement);
        }
      }
    }
  }
  
  /**
   * Maps a stored class name through ExternalizableCodec before Class.forName; subclasses can
   * override it to remap names.
   */
  protected String resolveClass(String className){
    return ExternalizableCodec.unmapClassName(className);
  }

  /**
   * Unknown names, including an empty string, fall back to 0; for example "node_width" gives 1.
   */
  public static byte parseAutoSizePolicy(String autoSizePolicy) {
    if (autoSizePolicy.equals("node_size")) {
      return 3;
    } else if (autoSizePolicy.equals("none")) {
      return 4;
    } else if (autoSizePolicy.equals("node_width")) {
      return 1;
    } else if (autoSizePolicy.equals("node_height")) {
      return 2;
    } else {
      return 0;
    }
  }
  
  /**
   * Names map to java.awt.Font style bits: "bolditalic" combines BOLD and ITALIC, and any other
   * name gives PLAIN.
   */
  public static int parseFontStyle(String fontStyle) {
    if (fontStyle.equals("bolditalic")) {
      return Font.BOLD | Font.ITALIC;
    } else if (fontStyle.equals("bold")) {
      return Font.BOLD;
    } else if (fontStyle.equals("italic")) {
      return Font.ITALIC;
    } else {
      return Font.PLAIN;
    }
  }
  
  /**
   * Any value other than the four listed names yields 2.
   */
  public static byte parseHorizontalPosition(String hTextPos) {
    if (hTextPos.equals("left")) {
      return 8;
    } else if (hTextPos.equals("right")) {
      return 16;
    } else if (hTextPos.equals("left_aligned")) {
      return 32;
    } else if (hTextPos.equals("right_aligned")) {
      return 64;
    } else {
      return 2;
    }
  }
  
  /**
   * Only "top" and "center" are matched; every other value, such as "bottom", yields 4.
   */
  public static byte parseVerticalPosition(String vTextPos) {
    if (vTextPos.equals("top")) {
      return 1;
    } else if (vTextPos.equals("center")) {
      return 2;
    } else {
      return 4;
    }
  }

  /**
   * "left" gives 0, "right" gives 2, and any other value gives 1.
   */
  public static byte parseAlignment(String alignment){
    if(alignment.equals("left")){
      return 0;
    } else if(alignment.equals("right")){
      return 2;
    } else{
      return 1;
    }
  }
  
  /**
   * Tries iconRef as an absolute URL first, then relative to base. It returns null when both forms
   * are malformed, as for a relative reference with a null base.
   */
  URL resolveUrl(String iconRef, URL base)
  {
      try {
          return new URL(iconRef);
      } catch (MalformedURLException e1) {
      }
      try {
          return new URL(base, iconRef);
      } catch (MalformedURLException e2) {
      }
      return null;
  }

}
