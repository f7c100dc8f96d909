package app.graph.force;

import app.graph.LayoutGraph;

/**
 * Callbacks for attaching and detaching a graph model.
 */
public interface ModelObserver {
    /** Called when a model is attached. */
    void modelAttached(LayoutGraph newModel);

    /** Called when a model is detached. */
    void modelDetached(LayoutGraph oldModel);
}
