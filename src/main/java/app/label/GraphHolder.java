/*
 * Graph value node whose value is cast to GraphModel and whose new handles are GraphRealizerView
 * objects wrapping this holder.
 */
package app.label;

import app.data.GraphValueNode;

public class GraphHolder extends GraphValueNode {

	public GraphHolder() {
	}

	public GraphHolder(RealizerHandle handle) {
		super(handle);
	}

	public GraphModel getGraph() {
		return (GraphModel) getValue();
	}

	public RealizerHandle createHandle() {
		return new GraphRealizerView(this);
	}
}
