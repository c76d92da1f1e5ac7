/*
 * A plain holder of fragment fields whose index is -1 until setIndex runs, together with a
 * reflective factory that builds a subclass from its class name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A step fragment's restorable state, as FragmentState saves and rebuilds it.
 */
public class StepFragment {
	int index = -1;
	boolean hidden;
	int containerId;
	int tag;
	String who;
	boolean fromLayout;
	boolean retainState;
	boolean restored;
	Bundle arguments;
	Bundle savedState;
	Object fragmentManager;

	final void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Creates the named subclass with its no-argument constructor and gives it the arguments.
	 */
	static StepFragment instantiate(Context context, String className, Bundle arguments) {
		try {
			// Needs a public no-argument constructor; any failure, whether a missing class, a
			// throwing constructor or a class that is not a StepFragment, becomes an
			// IllegalStateException.
			StepFragment fragment = (StepFragment) Class.forName(className, true, context.getClassLoader()).newInstance();
			// Set after construction, so the subclass's constructor still sees arguments as null.
			fragment.arguments = arguments;
			return fragment;
		} catch (Exception e) {
			throw new IllegalStateException("Unable to instantiate fragment " + className, e);
		}
	}
}
