package app.label;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Runs an animation task on the event dispatch thread: frames follow the elapsed time over the
 * task's duration, the first at t = 0 and the last at exactly t = 1.
 */
class AnimationPlayer implements ActionListener {

    /**
     * There are 20 ms between timer ticks, so roughly 50 frames a second.
     */
    private static final int FRAME_DELAY = 20;

    private final AnimationTask task;
    private final Timer timer;
    private long startTime;

    AnimationPlayer(AnimationTask task) {
        this.task = task;
        // A Swing Timer fires actionPerformed on the event dispatch thread, the same thread that
        // play runs on.
        this.timer = new Timer(FRAME_DELAY, this);
    }

    /**
     * Prepares the task and shows its first frame; the other frames follow on the timer. Call on
     * the event dispatch thread.
     */
    void play() {
        task.prepare();
        // The clock starts after prepare, so preparation time does not shorten the animation.
        startTime = System.currentTimeMillis();
        frame(0.0);
        timer.start();
    }

    /**
     * Ends a running animation early and puts its value back to the start.
     */
    void stop() {
        // Does nothing when the animation is not running, so finish is never called twice.
        if (timer.isRunning()) {
            timer.stop();
            task.restore();
            task.finish();
            if (task.context != null) {
                task.context.updateView();
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >= task.duration) {
            timer.stop();
            // The last frame is pinned to exactly 1 even when a tick comes late. A duration of 0
            // or less finishes on the first tick.
            frame(1.0);
            task.finish();
        } else {
            // For example, 300 ms into a 600 ms run gives t = 0.5.
            frame((double) elapsed / task.duration);
        }
    }

    private void frame(double t) {
        task.animate(t);
        if (task.context != null) {
            task.context.updateView();
        }
    }
}
