package app.label;

/**
 * The view an animation repaints after each frame.
 */
interface ViewContext {

    /**
     * Called after each animation frame.
     */
    void updateView();
}
