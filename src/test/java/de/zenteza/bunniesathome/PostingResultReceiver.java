/*
 * A Robolectric shadow of ResultReceiver: its send either calls onReceiveResult directly or posts
 * that call to the receiver's Handler.
 */
package de.zenteza.bunniesathome;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * ResultReceiver as Android runs it: a result is posted to the receiver's handler. (Robolectric's
 * own shadow calls the receiver at once on the sending thread.) Named in robolectric.properties.
 */
@Implements(ResultReceiver.class)
public class PostingResultReceiver {
	/**
	 * Robolectric injects the ResultReceiver being shadowed, so that its private field and
	 * protected method can be reached by reflection.
	 */
	@RealObject
	private ResultReceiver real;

	@Implementation
	protected void send(int resultCode, Bundle resultData) {
		// onReceiveResult is protected, so it is called by name through ReflectionHelpers, with
		// its exact parameter types.
		Runnable receive = () -> ReflectionHelpers.callInstanceMethod(real, "onReceiveResult",
				ClassParameter.from(int.class, resultCode), ClassParameter.from(Bundle.class, resultData));
		Handler handler = ReflectionHelpers.getField(real, "mHandler");
		// A receiver created with a null handler gets the result at once, on the thread that sends
		// it.
		if (handler == null) {
			receive.run();
		} else {
			// Delivery waits until the handler's looper runs the posted task.
			handler.post(receive);
		}
	}
}
