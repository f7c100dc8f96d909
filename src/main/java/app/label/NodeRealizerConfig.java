/*
 * Holds, under a fixed name, one reference per configuration part; each field starts null, only
 * code in this package can set it, and the class itself reads none of them.
 */
package app.label;

import app.label.style.NodeStyle;

/**
 * A named set of configuration parts, one field per part type.
 */
final class NodeRealizerConfig {
    /**
     * Set once by the constructor, unlike the part fields.
     */
    final String name;

    NodeStyleConfig nodeStyleConfig;
    PaintConfig paintConfig;
    LabelConfig labelConfig;
    ShapeConfig shapeConfig;
    EdgeConfig edgeConfig;
    SelectionConfig selectionConfig;
    ArrowConfig arrowConfig;
    FontConfig fontConfig;
    ColorConfig colorConfig;
    TextConfig textConfig;
    PortConfig portConfig;
    NodeStyle nodeStyle;
    GroupConfig groupConfig;
    RealizerListener listener;
    BendConfig bendConfig;
    LayoutConfig layoutConfig;
    ObjectConfig objectConfig;

    NodeRealizerConfig(String name) {
        this.name = name;
    }
}
