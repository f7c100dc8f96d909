/*
 * Keeps named node realizer configurations, each built from a map of part classes to part objects,
 * and applies them to GraphRealizer instances. Applying a configuration stores it on the realizer
 * and then refreshes the realizer. Part queries for an unknown name return null, while applying an
 * unknown name throws.
 */
package app.label;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.label.style.NodeStyle;

public final class RealizerRegistry {

	/**
	 * The default configuration.
	 */
	private final NodeRealizerConfig defaultConfiguration = new NodeRealizerConfig(
			"DEFAULT"); /* NON-NLS */

	/**
	 * Maps the names of the configurations added to this registry to the
	 * configurations.
	 */
	Map configurations = new HashMap();

	/**
	 * The set of the names of all configurations.
	 */
	Set configurationNames;

	/**
	 * The view wraps the live key set, so names that are added or removed later show up in it
	 * without rebuilding.
	 */
	private RealizerRegistry() {
		this.configurationNames = Collections
				.unmodifiableSet(this.configurations.keySet());
	}

	public Map newConfigurationMap() {
		return new HashMap();
	}

	/**
	 * The parts are copied out of confMap now, so later edits to that map do not reach the stored
	 * configuration, and an existing name is replaced.
	 */
	public void addConfiguration(String name, Map confMap) {
		NodeRealizerConfig config = createConfiguration(
		/* We want to install the configuration as named. */
		name, confMap);

		/* We store it under the name of the configuration. */
		this.configurations.put(name, config);
	}

	/**
	 * Parts are matched by exact Class identity, so a subclass or interface of a part type yields
	 * null, as do an unknown name and an unlisted type.
	 */
	public Object getConfigurationPart(String nodeRealizerName, Class type) {
		final NodeRealizerConfig realizerConfig = ((NodeRealizerConfig) configurations
				.get(nodeRealizerName));
		if (realizerConfig == null) {
			return null;
		} else {
			return (type == NodeStyleConfig.class ? realizerConfig.nodeStyleConfig
					: type == PaintConfig.class ? realizerConfig.paintConfig
					: type == LabelConfig.class ? realizerConfig.labelConfig
					: type == ShapeConfig.class ? realizerConfig.shapeConfig
					: type == EdgeConfig.class ? realizerConfig.edgeConfig
					: type == SelectionConfig.class ? realizerConfig.selectionConfig
					: type == ArrowConfig.class ? realizerConfig.arrowConfig
					: type == FontConfig.class ? realizerConfig.fontConfig
					: type == ColorConfig.class ? realizerConfig.colorConfig
					: type == TextConfig.class ? realizerConfig.textConfig
					: type == PortConfig.class ? realizerConfig.portConfig
					: type == NodeStyle.class ? realizerConfig.nodeStyle
					: type == GroupConfig.class ? realizerConfig.groupConfig
					: type == RealizerListener.class ? realizerConfig.listener
					: type == BendConfig.class ? realizerConfig.bendConfig
					: type == LayoutConfig.class ? realizerConfig.layoutConfig
					: type == ObjectConfig.class ? realizerConfig.objectConfig
					: null);
		}
	}

	/**
	 * The default configuration is never put in the map, so it is not among the names and cannot
	 * be looked up or removed by name.
	 */
	NodeRealizerConfig getDefaultConfiguration() {
		return this.defaultConfiguration;
	}

	NodeRealizerConfig getConfiguration(final String configuration) {
		NodeRealizerConfig config = ((NodeRealizerConfig) this.configurations
				.get(configuration));
		if (config == null) {
			throw new IllegalArgumentException(
					"Given configuration for GenericNodeRealizer does not exist: \"" /* NON-NLS */
							+ configuration + '"');
		} else {
			return config;
		}
	}

	/**
	 * An unknown name throws before the realizer is touched, and a refresh runs only when the
	 * configuration object differs by reference.
	 */
	public void applyConfiguration(GraphRealizer realizer, String name) {
		NodeRealizerConfig config = getConfiguration(name);
		if (realizer.configuration != config) {
			realizer.configuration = config;
			refreshRealizer(realizer);
		}
	}

	public Set getConfigurationNames() {
		return this.configurationNames;
	}

	/**
	 * Realizers that already hold this configuration keep their reference to it.
	 */
	public void removeConfiguration(String name) {
		this.configurations.remove(name);
	}

	/**
	 * The configured listener's onRefresh runs before updateRealizer and updateLayout, and a
	 * configuration without a listener goes straight to those two updates.
	 */
	static void refreshRealizer(GraphRealizer realizer) {
		NodeRealizerConfig config = realizer.configuration;

		RealizerListener listener = config.listener;
		if (listener != null) {
			listener.onRefresh(realizer);
		}
		realizer.updateRealizer();
		realizer.updateLayout();
	}

	/**
	 * The configuration built here is held only by the realizer and is not registered under its
	 * name.
	 */
	static void initializeRealizer(GraphRealizer realizer, String name,
			Map map) {
		realizer.configuration = createConfiguration(name, map);
		refreshRealizer(realizer);
	}

	/**
	 * @param reg
	 *            A Map with the configuration part classes as keys and
	 *            instances to be used in this configuration as values.
	 * @param name
	 *            the name of the configuration
	 */
	private static NodeRealizerConfig createConfiguration(String name, Map reg) {
		// A class absent from reg leaves that part null, and a value of the wrong type throws
		// ClassCastException.
		NodeRealizerConfig config = new NodeRealizerConfig(name);
		config.nodeStyleConfig = (NodeStyleConfig) reg
				.get(NodeStyleConfig.class);
		config.paintConfig = (PaintConfig) reg
				.get(PaintConfig.class);
		config.labelConfig = (LabelConfig) reg
				.get(LabelConfig.class);
		config.shapeConfig = (ShapeConfig) reg
				.get(ShapeConfig.class);
		config.edgeConfig = (EdgeConfig) reg
				.get(EdgeConfig.class);
		config.selectionConfig = (SelectionConfig) reg
				.get(SelectionConfig.class);
		config.arrowConfig = (ArrowConfig) reg
				.get(ArrowConfig.class);
		config.fontConfig = (FontConfig) reg
				.get(FontConfig.class);
		config.colorConfig = (ColorConfig) reg
				.get(ColorConfig.class);
		config.textConfig = (TextConfig) reg
				.get(TextConfig.class);
		config.portConfig = (PortConfig) reg
				.get(PortConfig.class);
		config.nodeStyle = (NodeStyle) reg
				.get(NodeStyle.class);
		config.groupConfig = (GroupConfig) reg
				.get(GroupConfig.class);
		config.listener = (RealizerListener) reg
				.get(RealizerListener.class);
		config.bendConfig = (BendConfig) reg
				.get(BendConfig.class);
		config.layoutConfig = (LayoutConfig) reg
				.get(LayoutConfig.class);
		config.objectConfig = (ObjectConfig) reg
				.get(ObjectConfig.class);
		return config;
	}

	/* default */
	RealizerRegistry(ConfigSupport support) {
		this();
	}
}
