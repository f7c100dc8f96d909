/*
 * Checks that a zoom animation from 2 to 4 moves on a logarithmic scale, notifies its listener on
 * each step, is undone by restore, and lands exactly on 4 when played on the Swing event thread.
 */
package app.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ZoomAnimationTest {

    /**
     * Counts update calls so the test can check how often the animation notified its listener.
     */
    static class Updates implements AnimationListener {
        int count;

        public void begin(Canvas canvas) {
        }

        public void update() {
            count++;
        }

        public void end(Canvas canvas) {
        }
    }

    @Test
    public void zoomsOnLogScaleToExactTargetAndRestores() throws Exception {
        ScrollView view = new ScrollView();
        Updates listener = new Updates();
        final ZoomAnimation animation = new ZoomAnimation(view, 4, view, 60, listener);
        view.setZoom(2);
        animation.prepare();
        // Halfway on a log scale from 2 to 4 is 2^1.5 (about 2.83), the geometric mean, not the
        // linear midpoint 3.
        animation.animate(0.5);
        assertEquals(Math.pow(2, 1.5), view.getZoom(), 1e-12);
        // A time past 1 is expected to leave the zoom unchanged, yet it still counts as an update.
        animation.animate(1.5);
        assertEquals(Math.pow(2, 1.5), view.getZoom(), 1e-12);
        assertEquals(2, listener.count);
        animation.restore();
        assertEquals(2.0, view.getZoom(), 0);

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                new AnimationPlayer(animation).play();
            }
        });
        // Polls up to 200 times at 20 ms each, about four seconds, because the zoom reaches 4 only
        // after play is called.
        for (int i = 0; i < 200 && view.getZoom() != 4.0; i++) {
            Thread.sleep(20);
        }
        assertEquals(4.0, view.getZoom(), 0);
        assertTrue(listener.count >= 4);
    }
}
