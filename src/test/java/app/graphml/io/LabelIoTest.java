/*
 * Tests both directions of label attribute I/O. The write helper renders a label through
 * NodeLabelWriter into GML text. The apply helper feeds attribute pairs into a LabelHandler and
 * then calls applyTo on a model. NodeLabel and EdgeLabel append each placement setter call to a
 * string, so the tests can see model and position choices that no getter exposes. The last test
 * feeds a full attribute set through apply and expects write to reproduce it unchanged and in the
 * same order.
 */
package app.graphml.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.StringWriter;
import java.net.URL;

import javax.swing.ImageIcon;

import org.junit.Test;

import app.label.Canvas;
import app.label.EdgeLabelModel;
import app.label.Graph;
import app.label.HtmlLabelModel;
import app.label.LabelModel;

public class LabelIoTest {

    /** Records the placement calls that have no getter. */
    static class NodeLabel extends HtmlLabelModel {
        /**
         * Each call appends " model", " pos" or " border" with its argument, so the string shows
         * both the order and the number of setter calls.
         */
        String calls = "";
        public void setModel(byte m) {
            calls += " model" + m;
            super.setModel(m);
        }
        public void setPosition(byte p) {
            calls += " pos" + p;
            super.setPosition(p);
        }
        public void setBorderDistance(double d) {
            calls += " border" + d;
            super.setBorderDistance(d);
        }
    }

    static class EdgeLabel extends EdgeLabelModel {
        String calls = "";
        public void setModel(byte m) {
            calls += " model" + m;
            super.setModel(m);
        }
        public void setPosition(byte p) {
            calls += " pos" + p;
            super.setPosition(p);
        }
    }

    /**
     * Every pair is set on the handler before applyTo touches the model, which is why pairs such
     * as userdata and userdataclass may come in either order.
     */
    static LabelModel apply(LabelModel model, String[] kv) {
        LabelHandler h = new LabelHandler();
        for (int i = 0; i < kv.length; i += 2) {
            h.setAttribute(kv[i], kv[i + 1]);
        }
        h.applyTo(model);
        return model;
    }

    static String write(LabelModel label) throws Exception {
        StringWriter sw = new StringWriter();
        new NodeLabelWriter().write(label, new GmlWriter(sw));
        return sw.toString();
    }

    @Test
    public void writesOnlyNonDefaultValuesAndUserData() throws Exception {
        LabelModel label = new HtmlLabelModel();
        // A fresh label writes nothing at all.
        assertEquals("", write(label));
        label.setText("Hi & \u00e9");
        label.setUserData(Integer.valueOf(42));
        // Once text is set, the font size and name are written even at their default values,
        // followed by the user data's class name and string form.
        assertEquals(GmlWriterTest.lines("text\t\"Hi &amp; &#xe9;\"\nfontSize\t12.0\nfontName\t\"Dialog\"\n"
            + "userdataclass\t\"java.lang.Integer\"\nuserdata\t\"42\"\n"), write(label));
    }

    @Test
    public void externalizableUserDataIsWrittenByItsCodecAndReadBack() throws Exception {
        LabelModel label = new HtmlLabelModel();
        label.setText("x");
        label.setUserData(new ExternalizableCodecTest.Pt(7));
        String written = write(label);
        String className = ExternalizableCodecTest.Pt.class.getName();
        String text = ExternalizableCodec.getInstance().encode(new ExternalizableCodecTest.Pt(7));
        // Externalizable user data is written as the codec's Base64 text, and reading that text
        // with the class name rebuilds an equal object.
        assertTrue(written, written.contains(GmlWriterTest.lines("userdataclass\t\"" + className + "\"\nuserdata\t\"" + text + "\"\n")));
        label = apply(new HtmlLabelModel(), new String[] {"userdataclass", className, "userdata", text});
        assertEquals(7, ((ExternalizableCodecTest.Pt) label.getUserData()).v);
    }

    @Test
    public void appliesNodeLabelAttributes() throws Exception {
        NodeLabel l = (NodeLabel) apply(new NodeLabel(), new String[] {"text", "Hi", "fill", "#FF0000",
            "color", "#0000FF", "fontSize", "12.0", "fontStyle", "bolditalic", "alignment", "left",
            "anchor", "ne", "visible", "0", "underlineText", "1", "autoSizePolicy", "node_size"});
        assertEquals("Hi", l.getText());
        assertEquals(Color.RED, l.getFill());
        assertEquals(Color.BLUE, l.getColor());
        // "bolditalic" gives 3, the same value as java.awt.Font.BOLD | Font.ITALIC.
        assertEquals(3, l.getFontStyle());
        assertEquals(0, l.getAlignment());
        assertFalse(l.isVisible());
        assertTrue(l.isUnderlineText());
        assertEquals(3, l.getAutoSizePolicy());
        // The anchor alone produces exactly one model call and one position call, and no border
        // call.
        assertEquals(" model5 pos105", l.calls);
        assertEquals(" model1 pos100", ((NodeLabel) apply(new NodeLabel(), new String[] {"anchor", "c"})).calls);

        Graph graph = new Graph();
        // The base URL lets the relative icon name resolve to an absolute file URL.
        graph.setBaseUrl(new URL("file:/data/dir/"));
        Canvas canvas = new Canvas(100, 50, 80, 40);
        graph.createNode(canvas);
        l = new NodeLabel();
        canvas.addLabel(l);
        apply(l, new String[] {"x", "110", "y", "60", "model", "sides", "borderDistance", "2", "icon", "img.png"});
        // The "sides" model yields two model calls, 3 then 4, before the border distance is set.
        assertEquals(" model3 model4 border2.0", l.calls);
        assertEquals(110, l.getBox().getX(), 1e-9);
        assertEquals(60, l.getBox().getY(), 1e-9);
        assertEquals("file:/data/dir/img.png", ((ImageIcon) l.getIcon()).getDescription());
        // an icon that resolves to no URL is skipped and the attributes after it still apply
        canvas = new Canvas(0, 0, 10, 10);
        // This graph has no base URL, so the icon name cannot be resolved.
        new Graph().createNode(canvas);
        l = new NodeLabel();
        canvas.addLabel(l);
        apply(l, new String[] {"icon", "img.png", "underlineText", "1"});
        assertNull(l.getIcon());
        assertTrue(l.isUnderlineText());

        l = (NodeLabel) apply(new NodeLabel(), new String[] {"anchor", "sw", "model", "corners",
            "userdata", "42", "userdataclass", "java.lang.Integer"});
        // When both anchor and model are given, only one model call happens.
        assertEquals(" model0 pos107", l.calls);
        assertEquals(Integer.valueOf(42), l.getUserData());
        // a bad user-data class is logged, not thrown
        l = (NodeLabel) apply(new NodeLabel(), new String[] {"userdata", "1", "userdataclass", "no.Such"});
        assertNull(l.getUserData());
    }

    @Test
    public void appliesEdgeLabelModelPositionAndPlacement() {
        EdgeLabel l = (EdgeLabel) apply(new EdgeLabel(), new String[] {"model", "six_pos", "position", "shead",
            "x", "5", "y", "6"});
        // With a model and position set, x and y do not move the box; without them, the
        // coordinates are applied directly.
        assertEquals(" model2 pos13", l.calls);
        assertEquals(0, l.getBox().getX(), 1e-9);
        l = (EdgeLabel) apply(new EdgeLabel(), new String[] {"x", "5", "y", "6"});
        assertEquals("", l.calls);
        assertEquals(5, l.getBox().getX(), 1e-9);
        assertEquals(6, l.getBox().getY(), 1e-9);
    }

    @Test
    public void attributesReadAreWrittenBack() throws Exception {
        String[] kv = {"text", "B", "outline", "#00FF00", "fill", "#FFCC0080", "color", "#0000FF",
            "fontSize", "14.0", "fontStyle", "italic", "fontName", "Serif", "alignment", "right",
            "rotationAngle", "90.0", "configuration", "cfg", "contentWidth", "30.0", "contentHeight", "20.0",
            "autoSizePolicy", "none", "userdataclass", "java.lang.Integer", "userdata", "42",
            "underlineText", "1", "visible", "0"};
        String expected = "";
        for (int i = 0; i < kv.length; i += 2) {
            // This is a substring test on a space-joined list, which works only because none of
            // the quoted keys occurs inside it; a key like "width" would wrongly match.
            boolean number = "fontSize rotationAngle contentWidth contentHeight underlineText visible".contains(kv[i]);
            expected += kv[i] + "\t" + (number ? kv[i + 1] : "\"" + kv[i + 1] + "\"") + "\n";
        }
        // Writing reproduces the input in the same order with its values verbatim, for example the
        // alpha digits in "#FFCC0080".
        assertEquals(GmlWriterTest.lines(expected), write(apply(new HtmlLabelModel(), kv)));
    }
}
