package app.label;

/**
 * Moves through a sequence in steps.
 */
interface Cursor {
    /**
     * Performs the next step.
     *
     * @return the outcome of the step
     */
    boolean advance();
}
