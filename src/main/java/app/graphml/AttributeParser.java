/*
 * Converts colours to and from hex text. parseColor reads two-digit red, green, blue and optional
 * alpha fields, and format writes them back in the same order, so its output parses to the same
 * colour.
 */
package app.graphml;

import java.awt.Color;

/**
 * Colour attributes as text: "#RRGGBB", or "#RRGGBBAA" when the colour
 * is not opaque.
 */
public final class AttributeParser {

    private AttributeParser() {
    }

    /**
     * Parses 6 or 8 hex digits, with or without a leading '#'.
     */
    public static Color parseColor(String text) {
        String s = text.startsWith("#") ? text.substring(1) : text;
        int r = Integer.parseInt(s.substring(0, 2), 16);
        int g = Integer.parseInt(s.substring(2, 4), 16);
        int b = Integer.parseInt(s.substring(4, 6), 16);
        // Alpha is read only when eight or more digits remain, e.g. "#FF000080" gives 128; six
        // digits give an opaque 255.
        int a = s.length() >= 8 ? Integer.parseInt(s.substring(6, 8), 16) : 255;
        return new Color(r, g, b, a);
    }

    public static String format(Color c) {
        StringBuffer sb = new StringBuffer("#");
        hex(sb, c.getRed());
        hex(sb, c.getGreen());
        hex(sb, c.getBlue());
        if (c.getAlpha() != 255) {
            hex(sb, c.getAlpha());
        }
        return sb.toString();
    }

    private static void hex(StringBuffer sb, int v) {
        String h = Integer.toHexString(v).toUpperCase();
        // Values below 16 give one hex digit, e.g. 10 gives "A", padded to "0A" to keep every
        // field two wide.
        if (h.length() < 2) {
            sb.append('0');
        }
        sb.append(h);
    }
}
