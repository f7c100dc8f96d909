/*
 * Checks the lifecycle order of AnimationBase through a log. prepare reads the canvas's current
 * and target values again, fires begin and registers a listener on the canvas. Each animate step
 * then produces one update. finish unregisters the listener and fires end, and restore puts back
 * the values read at prepare. Task interpolates from startValue to endValue, so the values read at
 * prepare, not at construction, decide each frame.
 */
package app.label;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AnimationBaseTest {

    final List log = new ArrayList();

    class Task extends AnimationBase {
        Task(Canvas target, AnimationListener listener) {
            // Target, a duration of 100 and the listener are given; the two nulls are passed on to
            // the base constructor unchanged.
            super(target, null, null, 100, listener);
        }

        public void prepare() {
            log.add("prepare");
            super.prepare();
        }

        public void animate(double t) {
            // With start 2 and end 6, t = 0.5 gives 2 + 0.5 * 4 = 4.0.
            target.interpolate(startValue + t * (endValue - startValue), endValue);
        }

        public void finish() {
            super.finish();
            // Logged after super.finish, so a count of 0 shows the listener has already been
            // removed.
            log.add("finish " + ListenerSupport.getListeners(target).size());
        }
    }

    class Listener implements AnimationListener {
        public void begin(Canvas canvas) {
            log.add("begin " + ListenerSupport.getListeners(canvas).size());
        }

        public void update() {
            log.add("update");
        }

        public void end(Canvas canvas) {
            log.add("end " + ListenerSupport.getListeners(canvas).size());
        }
    }

    @Test
    public void readsValuesAgainAtPrepareAndRestoresThem() {
        Canvas canvas = new Canvas(0, 0, 10, 10);
        // These values are replaced before prepare, so expecting 2 and 6 later shows they are read
        // again at prepare.
        canvas.interpolate(1, 5);
        Task task = new Task(canvas, new Listener());
        canvas.interpolate(2, 6);
        task.prepare();
        log.add("registered " + ListenerSupport.getListeners(canvas).size());
        task.animate(0.5);
        assertEquals(4.0, canvas.getCurrentValue(), 0);
        task.animate(1);
        task.finish();
        task.restore();
        assertEquals(2.0, canvas.getCurrentValue(), 0);
        assertEquals(6.0, canvas.getTargetValue(), 0);
        // one update per frame while registered, none after finish
        assertEquals(Arrays.asList("prepare", "begin 0", "registered 1", "update", "update", "end 0", "finish 0"),
                log);
    }
}
