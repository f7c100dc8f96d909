/*
 * Checks that applying RenderHint.DESKTOP_ANTIALIASING, with null as its first argument, switches
 * antialiasing on for a Graphics2D that starts with it off.
 */
package app.label;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DesktopAntiAliasingTest {

    @Test
    public void switchesAntiAliasingOn() {
        Graphics2D g = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB).createGraphics();
        assertEquals(RenderingHints.VALUE_ANTIALIAS_OFF, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
        RenderHint.DESKTOP_ANTIALIASING.apply(null, g);
        assertEquals(RenderingHints.VALUE_ANTIALIAS_ON, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
    }
}
