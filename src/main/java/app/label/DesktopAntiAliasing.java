/*
 * Turns on general anti-aliasing for a Graphics2D, then adds the desktop's font rendering hints.
 * The hints for the context's own display are tried first, and the desktop-wide hints are used if
 * there are none. The view passed to apply is not read.
 */
package app.label;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.Map;

/**
 * Applies desktop anti-aliasing settings, including per-display variants,
 * to a graphics context.
 */
class DesktopAntiAliasing implements RenderHint {
    private static final String DESKTOP_HINTS_KEY = "awt.font.desktophints";

    private DesktopAntiAliasing() {
    }

    public String toString() {
        return "anti-aliasing handler desktop";
    }

    public void apply(final ScrollView view, final Graphics2D context) {
        context.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Hints from the desktop map are added after the anti-aliasing key, so any key the map
        // also holds takes the map's value.
        final Map desktopHints = desktopHintsFor(deviceOf(context));
        // With no desktop hints under either key, only the anti-aliasing hint is set.
        if(desktopHints != null) {
            context.addRenderingHints(desktopHints);
        }

    }

    private static Map desktopHintsFor(final GraphicsDevice device) {
        final Toolkit toolkit = Toolkit.getDefaultToolkit();
        Map hints;
        // The per-display key is the common prefix plus the device ID string. It is tried only
        // when a device is known, and a missing entry falls through to the desktop-wide key.
        if(device != null) {
            hints = getDesktopHints(toolkit, new StringBuffer().append("awt.font.desktophints.").append(device.getIDstring()).toString());
            if(hints != null) {
                return hints;
            }
        }

        hints = getDesktopHints(toolkit, DESKTOP_HINTS_KEY);
        return hints;
    }

    private static Map getDesktopHints(final Toolkit toolkit, final String key) {
        return (Map)toolkit.getDesktopProperty(key);
    }

    private static GraphicsDevice deviceOf(final Graphics2D context) {
        final GraphicsConfiguration config = context.getDeviceConfiguration();
        // A context without a device configuration yields no device, so only the desktop-wide
        // hints are looked up.
        return config == null?null:config.getDevice();
    }

    /**
     * The Accessor argument is ignored; this only reaches the private constructor.
     */
    DesktopAntiAliasing(final Accessor token) {
        this();
    }
}
