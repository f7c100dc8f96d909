/*
 * Base for animations that move a Canvas between its current and target values. Both values are
 * captured when the task is built and read again in prepare. The run is bracketed by listener
 * begin and end calls, and the listener stays registered in between.
 */
package app.label;

import app.core.ValueHandle;

abstract class AnimationBase extends AnimationTask {

	final Canvas target;
	final ValueHandle handle;
	double startValue;
	double endValue;
	private final AnimationListener listener;
	
	AnimationBase(Canvas target, ValueHandle handle, ViewContext context, long duration, AnimationListener listener) {
		super(context, duration);
		this.target = target;
		this.handle = handle;
		this.listener = listener;
		this.startValue = target.getCurrentValue();
		this.endValue = target.getTargetValue();
	}

	public void prepare() {
		super.prepare();
		// Reading the values again here means a task prepared well after it was built starts from
		// the canvas state at that moment.
		this.startValue = this.target.getCurrentValue();
		this.endValue = this.target.getTargetValue();
		if (this.listener != null) {
			this.listener.begin(this.target);
			ListenerSupport.register(this.target, this.listener);
		}
	}

	public void finish() {
		if (this.listener != null) {
			ListenerSupport.unregister(this.target, this.listener);
			this.listener.end(this.target);
		}
		super.finish();
	}

	void restore() {
		this.target.interpolate(this.startValue, this.endValue);
	}
}
