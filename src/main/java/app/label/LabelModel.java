package app.label;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;

import javax.swing.Icon;

import app.geom.Bounds;
import app.geom.Rect;

/**
 * A label: its text and style, its size, and its place. The painter lays it out and paints it;
 * every setter that changes the content lays the label out again.
 */
public class LabelModel {

    /** Used whenever a label has no insets of its own. Shared: never change it. */
    public static final Insets DEFAULT_INSETS = new Insets(2, 2, 2, 2);

    /** When set, text that is HTML is laid out and painted as HTML; otherwise as plain text. */
    public static boolean htmlEnabled = true;

    /**
     * Null transform means identity, with no antialiasing and no fractional metrics. All layout
     * sizes are measured with this context, not the painting device's.
     */
    private static final FontRenderContext DEFAULT_FRC = new FontRenderContext(null, false, false);

    /**
     * Never null, because setText turns null into "".
     */
    String text = "";
    Font font = new Font("Dialog", Font.PLAIN, 12);
    /** Fill colour; null paints no fill. */
    Color backgroundColor;
    /** Text colour; null paints no plain text. */
    Color color = Color.BLACK;
    /** Outline colour; null paints no outline. */
    Color lineColor;
    boolean underlined;
    /** Rotation in degrees, clockwise. */
    double angle;
    /** 0 content, 1 owner width, 2 owner height, 3 owner size, 4 none (the size is kept). */
    byte autoSizePolicy;
    double width;
    double height;
    boolean visible = true;
    Insets insets;
    Icon icon;
    /**
     * Stored as a byte, so the gap is limited to -128 through 127.
     */
    byte iconTextGap = 4;
    /** 2 centre, 8 text left of the icon, 16 text right of it, 32 and 64 stacked left and right. */
    byte horizontalTextPosition = 16;
    /** 1 top, 2 centre, 4 bottom. */
    byte verticalTextPosition = 2;
    /** 0 left, 1 centre, 2 right. */
    byte alignment = 1;
    /** The plain-text lines: a TextLine, a list of them, or null for HTML. */
    Object layout;
    boolean computeBounds = true;
    String configuration;
    Object userData;
    byte model;
    byte position;
    /** The label's top-left relative to its owner's. */
    double offsetX;
    double offsetY;
    boolean selected;
    /**
     * Field initializers run before the constructor body, so the painter is set before the first
     * calcSize.
     */
    LabelRenderer painter = LabelPainter.INSTANCE;

    public LabelModel() {
        // Lays out at once so width and height are valid from the start.
        calcSize();
    }

    /** Whether selection frame and colours apply when painting on g. */
    static boolean isSelected(LabelModel model, Graphics2D g) {
        // g is ignored; only the flag decides.
        return model.selected;
    }

    static FontRenderContext getDefaultFontRenderContext() {
        return DEFAULT_FRC;
    }

    /** Lays the label out again with its painter. */
    public void calcSize() {
        // Always uses the default context, never the Graphics of a paint call.
        painter.layoutText(this, getDefaultFontRenderContext());
    }

    public void paint(Graphics2D g) {
        painter.paintRotated(this, g);
    }

    /** Paints box and content with (x, y) the label's top-left in the Graphics' frame. */
    void paintContent(Graphics2D g, double x, double y, double w, double h) {
        // The box is painted first so the content is drawn over the fill.
        painter.paintBox(this, g, x, y, w, h);
        painter.paintLabel(this, g, x, y, w, h);
    }

    /**
     * The label in world coordinates, turned about its centre by the rotation angle. The anchor
     * is its lower-left corner and up is (sin, -cos) of the angle.
     */
    public Bounds getOrientedBounds() {
        double rad = Math.toRadians(angle);
        // At 180 degrees, sin gives about 1.2e-16 instead of 0. Snapping it makes axis-aligned
        // angles yield exact vectors.
        double upX = clean(Math.sin(rad));
        double upY = clean(-Math.cos(rad));
        // The centre does not depend on the angle, since the label turns about it.
        double cx = getOriginX() + offsetX + width / 2;
        double cy = getOriginY() + offsetY + height / 2;
        // the right vector is (-upY, upX)
        double ax = cx + width / 2 * upY - height / 2 * upX;
        double ay = cy - width / 2 * upX - height / 2 * upY;
        return new Bounds(ax, ay, width, height, upX, upY);
    }

    private static double clean(double v) {
        return Math.abs(v) < 1e-12 ? 0 : v;
    }

    /** The axis-parallel box around the oriented bounds. */
    public Rect getBox() {
        Bounds b = getOrientedBounds();
        // The width runs along the right vector (-upY, upX) and the height along up. The min terms
        // pick whichever corner lies furthest left and up.
        double wx = -b.getUpY() * width;
        double wy = b.getUpX() * width;
        double hx = b.getUpX() * height;
        double hy = b.getUpY() * height;
        double minX = b.getAnchorX() + Math.min(0, wx) + Math.min(0, hx);
        double minY = b.getAnchorY() + Math.min(0, wy) + Math.min(0, hy);
        // At 0 degrees this gives (left, top, width, height). At 90 degrees width and height swap.
        return new Rect(minX, minY, Math.abs(wx) + Math.abs(hx), Math.abs(wy) + Math.abs(hy));
    }

    /** The x the offset is taken from; 0 for a label without an owner. */
    double getOriginX() {
        // HtmlLabelModel overrides this with its owner's position.
        return 0;
    }

    double getOriginY() {
        return 0;
    }

    public void setOffset(double dx, double dy) {
        offsetX = dx;
        offsetY = dy;
    }

    public void setSize(double width, double height) {
        // Does not call calcSize.
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setPainter(LabelRenderer painter) {
        // Lays out again because the size depends on the painter.
        this.painter = painter;
        calcSize();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setText(String text) {
        // null is stored as "".
        this.text = text == null ? "" : text;
        calcSize();
    }

    public String getText() {
        return text;
    }

    public Insets getInsets() {
        return insets;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
        calcSize();
    }

    public void setFillColor(Color c) {
        // Colour, alignment, rotation, visibility and selection setters do not lay out again.
        backgroundColor = c;
    }

    public Color getFill() {
        return backgroundColor;
    }

    public void setTextColor(Color c) {
        color = c;
    }

    public Color getColor() {
        return color;
    }

    public void setOutlineColor(Color c) {
        lineColor = c;
    }

    public Color getOutline() {
        return lineColor;
    }

    public void setFontSize(int size) {
        // The float cast selects the size overload; deriveFont(int) would set the style instead.
        font = font.deriveFont((float) size);
        calcSize();
    }

    public int getFontSize() {
        return font.getSize();
    }

    /** Style bits as in java.awt.Font. */
    public void setFontStyle(int style) {
        // deriveFont(int) replaces the style bits and keeps the size.
        font = font.deriveFont(style);
        calcSize();
    }

    public int getFontStyle() {
        return font.getStyle();
    }

    public void setFontName(String name) {
        // Keeps the current style and integer size.
        font = new Font(name, font.getStyle(), font.getSize());
        calcSize();
    }

    public String getFontName() {
        return font.getName();
    }

    public void setAlignment(byte alignment) {
        this.alignment = alignment;
    }

    public byte getAlignment() {
        return alignment;
    }

    public void setRotationAngle(double angle) {
        // Not laid out again; the oriented bounds read the angle whenever they are asked for.
        this.angle = angle;
    }

    public double getRotationAngle() {
        return angle;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
        calcSize();
    }

    public void setHorizontalTextPosition(byte position) {
        horizontalTextPosition = position;
        calcSize();
    }

    public void setVerticalTextPosition(byte position) {
        verticalTextPosition = position;
        calcSize();
    }

    public void setIconTextGap(byte gap) {
        iconTextGap = gap;
        calcSize();
    }

    public void setUnderlineText(boolean underlined) {
        this.underlined = underlined;
        calcSize();
    }

    public boolean isUnderlineText() {
        return underlined;
    }

    public void setUserData(Object data) {
        userData = data;
    }

    public Object getUserData() {
        return userData;
    }

    public void setConfiguration(String name) {
        configuration = name;
    }

    public String getConfiguration() {
        return configuration;
    }

    public void setAutoSizePolicy(byte policy) {
        autoSizePolicy = policy;
        calcSize();
    }

    public byte getAutoSizePolicy() {
        return autoSizePolicy;
    }

    /** The auto-size policy; 4 keeps the size as set. */
    byte getSizeMode() {
        // Returns the same value as getAutoSizePolicy.
        return autoSizePolicy;
    }

    /** The size kept under policy 4 (none). */
    public void setContentSize(double width, double height) {
        // Only sets the size; it does not lay out.
        setSize(width, height);
    }

    public double getContentWidth() {
        return width;
    }

    public double getContentHeight() {
        return height;
    }

    /** The placement model id. */
    public void setModel(byte model) {
        this.model = model;
    }

    /** The position id within the placement model. */
    public void setPosition(byte position) {
        this.position = position;
    }
}
