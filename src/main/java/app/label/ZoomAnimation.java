/*
 * Animates a ScrollView's zoom from its level at prepare time to a fixed target, interpolating
 * base-2 exponents so equal steps in t scale the zoom by equal factors.
 */
package app.label;

final class ZoomAnimation extends AnimationTask {
  private static final double LOG_2 = Math.log(2.0D);
  private final ScrollView zoomable;
  private final double targetZoom;
  private double startZoom;
  private double startZoomLog;
  private final AnimationListener listener;
  private final double targetZoomLog;

  public ZoomAnimation(ScrollView zoomable, double targetZoom, ViewContext context, long duration, AnimationListener listener) {
    super(context, duration);
    this.zoomable = zoomable;
    this.targetZoom = targetZoom;
    this.listener = listener;
    this.targetZoomLog = Math.log(targetZoom) / LOG_2;
    this.startZoom = zoomable.getZoom();
  }

  public void prepare() {
    this.startZoom = this.zoomable.getZoom();
    this.startZoomLog = Math.log(this.startZoom) / LOG_2;
    super.prepare();
  }

  public void animate(double t) {
    // interpolate the zoom level on a base-2 logarithmic scale
    if (t < 1.0D) {
      // With a start of 1 and a target of 4, the exponents are 0 and 2, so t = 0.5 gives 2^1 = 2
      // rather than the linear midpoint 2.5.
      this.zoomable.setZoom(Math.pow(2.0D, (1.0D - t) * this.startZoomLog + t * this.targetZoomLog));
    } else if (t == 1.0D) {
      // At exactly 1 the target is set directly, avoiding rounding from log and pow. A t above 1
      // leaves the zoom unchanged but still notifies the listener.
      this.zoomable.setZoom(this.targetZoom);
    }

    if (this.listener != null)
      this.listener.update();
  }

  void restore()
  {
    this.zoomable.setZoom(this.startZoom);
  }
}
