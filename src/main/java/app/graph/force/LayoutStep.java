package app.graph.force;

/**
 * A composable layout step.
 */
public interface LayoutStep {

    /**
     * Execute this step.
     *
     * @param ctx   the run context
     * @param view  the graph being laid out
     */
    void execute(LayoutRun ctx, ForceGraph view);
}
