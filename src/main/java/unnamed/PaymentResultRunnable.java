/*
 * Reports a payment outcome by starting an activity. When an error code is present it opens the
 * error screen with that code; otherwise it opens the video-created screen.
 */
package unnamed;

import android.content.Intent;

import de.zenteza.bunniesathome.ui.activity.NetmInAppPayment;

public final class PaymentResultRunnable implements Runnable {

		private NetmInAppPayment payment;
		private final ErrorCode error;

		public PaymentResultRunnable(NetmInAppPayment payment, ErrorCode errorCode) {
			this.payment = payment;
			error = errorCode;
		}

		@Override
		public void run() {
	        if(error != null) {
		        Intent intent = new Intent();
		        intent.setClassName("de.zenteza.bunniesathome","de.zenteza.bunniesathome.ui.activity.VideoErrorActivity");
		    	// CLEAR_TOP closes any activities above the target if the target is already in the
		    	// task.
		    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        // Only the ordinal is passed, so reordering ErrorCode constants changes what the
		        // receiver reads.
		        intent.putExtra("de.zenteza.ERROR", error.ordinal());
		        payment.startActivity(intent);
	        } else {
		        Intent intent = new Intent();
		        intent.setClassName("de.zenteza.bunniesathome","de.zenteza.bunniesathome.ui.activity.VideoCreatedActivity");
		    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	payment.startActivity(intent);
		        
	        }
		}
}
