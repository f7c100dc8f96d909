package app.label;

/**
 * Told when an animation of a canvas begins and ends, and after each frame.
 */
interface AnimationListener {

    void begin(Canvas canvas);

    /**
     * Called by Canvas.interpolate for each listener registered on that canvas.
     */
    void update();

    void end(Canvas canvas);
}
