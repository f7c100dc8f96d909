package app.label;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * One measured line of plain label text. Its height is ascent plus descent, without leading.
 */
final class TextLine {
    final String text;
    final float width;
    final float ascent;
    final float descent;

    TextLine(String text, Font font, FontRenderContext frc) {
        this.text = text;
        // Width comes from the string bounds, which can differ from the advance.
        this.width = (float) font.getStringBounds(text, frc).getWidth();
        // Leading is left out: ascent 12 and descent 3 give a line height of 15.
        LineMetrics metrics = font.getLineMetrics(text, frc);
        this.ascent = metrics.getAscent();
        this.descent = metrics.getDescent();
    }
}
