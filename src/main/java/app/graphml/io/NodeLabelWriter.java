package app.graphml.io;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;

import app.label.LabelModel;
import app.graphml.AttributeParser;
import app.util.ErrorReporter;
import app.util.ObjectRegistry;

/**
 * Implements ObjectWriter to write a LabelModel.
 */
public class NodeLabelWriter implements ObjectWriter {

    static {
        // registers the codec of Externalizable user data
        ExternalizableCodec.getInstance();
    }

    /**
     * Writes the label given as <code>labelO</code> to
     * <code>out</code>.
     */
    public void write(Object labelO, GmlWriter out) throws IOException {
        LabelModel l = (LabelModel)labelO;

        // A null or empty text skips the whole label, including its user data, underline and
        // visibility.
        if(l.getText() == null) return; // don't save null labels
        if(l.getText().equals("")) return; // don't save blank labels

        out.writeString("text", l.getText());
        if(l.getOutline() != null)
            out.writeString("outline", AttributeParser.format(l.getOutline()));
        if(l.getFill() != null)
            out.writeString("fill", AttributeParser.format(l.getFill()));
        // Values equal to their defaults are left out: black color, plain style, alignment 1,
        // rotation 0, configuration "default" and auto size policy 0.
        if(l.getColor() != null && !l.getColor().equals(Color.black))
            out.writeString("color", AttributeParser.format(l.getColor()));
        out.writeDouble("fontSize", l.getFontSize());
        if(l.getFontStyle() != Font.PLAIN)
            out.writeString("fontStyle", fontStyleName(l.getFontStyle()));
        out.writeString("fontName", l.getFontName());
        if(l.getAlignment() != 1)
            out.writeString("alignment", alignmentName(l.getAlignment()));
        if(l.getRotationAngle() != 0)
            out.writeDouble("rotationAngle", l.getRotationAngle());
        if(l.getConfiguration() != null && !("default".equals(l.getConfiguration())))
            out.writeString("configuration", l.getConfiguration());
        // Content size is written whenever any configuration is set, even "default", or when the
        // policy is 4.
        if(l.getConfiguration() != null ||
           l.getAutoSizePolicy() == 4) {
            out.writeDouble("contentWidth", l.getContentWidth());
            out.writeDouble("contentHeight", l.getContentHeight());
        }
        if(l.getAutoSizePolicy() != 0)
            out.writeString("autoSizePolicy", AutoSizePolicy.nameOf(l.getAutoSizePolicy()));
        //write user data
        Object userData = l.getUserData();
        if (userData != null) {
          try {
            // Serialization runs before either key is written, so on failure neither userdataclass
            // nor userdata appears and the rest of the label is still written. The static block
            // loads ExternalizableCodec, which registers the codec for Externalizable values.
            String ud = ObjectRegistry.getInstance().serialize(userData, userData.getClass());
            //map the class name
            out.writeString("userdataclass", mapClassName(userData.getClass().getName()));
            out.writeString("userdata", ud);
          } catch (Exception e) {
            ErrorReporter.report("Could not write userdata " + userData + " " + e);
          }
        }
        if (l.isUnderlineText()) {
          out.writeBoolean("underlineText", true);
        }
        if (!l.isVisible()) {
          out.writeBoolean("visible", false);
        }
    }

    /**
     * A subclass might override this to convert runtime class names
     * into serialization class names.
     */
    protected String mapClassName(String name) {
      return ExternalizableCodec.mapClassName(name);
    }

    /**
     * Translates the integer based font style to its String
     * equivalent.
     * @param fontStyle the font style as integer.
     * @return the font style as String.
     */
    public static String fontStyleName(int fontStyle) {
        // Any other value is written as plain.
        switch(fontStyle) {
        case Font.BOLD: return "bold";
        case Font.ITALIC: return "italic";
        case Font.BOLD | Font.ITALIC: return "bolditalic";
        default: return "plain";
        }
    }

    /**
     * Translates the byte based alignment policy to its String
     * equivalent.
     * @param alignment the alignment policy as byte.
     * @return the alignment policy as String.
     */
    public static String alignmentName(byte alignment) {
        // Any value other than 0 or 2 is written as center, which matches the default of 1 that
        // write leaves out.
        switch(alignment) {
        case 0: return "left";
        case 2: return "right";
        default: return "center";
        }
    }
}
