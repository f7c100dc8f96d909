package app.label;

/**
 * One animation: {@link #prepare()} once, {@link #animate(double)} for each frame with t running
 * from 0 to exactly 1, then {@link #finish()}. An {@link AnimationPlayer} runs it.
 */
abstract class AnimationTask {

    /**
     * The view to repaint after each frame, may be null.
     */
    final ViewContext context;

    /**
     * The preferred length of a run in milliseconds.
     */
    final long duration;

    AnimationTask(ViewContext context, long duration) {
        this.context = context;
        // The duration is in milliseconds, and 0 ends the run on the first timer tick.
        this.duration = duration;
    }

    /**
     * Called once before the first frame. The player starts timing only after this returns.
     */
    public void prepare() {
    }

    /**
     * Shows the frame at t, 0 being the start and 1 the end.
     */
    public abstract void animate(double t);

    /**
     * Called once after the last frame, and also after restore when a run is stopped early.
     */
    public void finish() {
    }

    /**
     * Puts the animated value back to where the run started; the base has nothing to put back.
     */
    void restore() {
    }
}
