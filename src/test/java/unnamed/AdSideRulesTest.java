/*
 * Checks small rules on the ad side. It tests how InterstitialListenerAdapter turns InMobi request
 * failures into AdRequest error codes for the mediation listener, and how NavigationAction and
 * DeviceProfile match values. It also checks that ViewState and ExpandProperties come back intact
 * after a trip through one Parcel. Each test builds its objects directly under AppTestRunner, with
 * no activity involved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.inmobi.androidsdk.IMAdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import de.zenteza.bunniesathome.AppTestRunner;

@RunWith(AppTestRunner.class)
public class AdSideRulesTest {

	@Test
	public void interstitialFailuresMapToAdRequestCodes() {
		// Collects the codes the mediation listener receives, in call order; only
		// onFailedToReceiveAd records anything.
		final List<AdRequest.ErrorCode> reported = new ArrayList<>();
		InMobiAdapter adapter = new InMobiAdapter();
		adapter.interstitialListener = new MediationInterstitialListener() {
			public void onReceivedAd(Object a) { }
			public void onFailedToReceiveAd(Object a, AdRequest.ErrorCode error) { reported.add(error); }
			public void onPresentScreen(Object a) { }
			public void onDismissScreen(Object a) { }
			public void onLeaveApplication(Object a) { }
		};
		InterstitialListenerAdapter listener = new InterstitialListenerAdapter(adapter, (byte) 0);
		IMAdRequest.ErrorCode[] codes = {IMAdRequest.ErrorCode.INVALID_APP_ID, IMAdRequest.ErrorCode.INVALID_REQUEST,
				IMAdRequest.ErrorCode.NETWORK_ERROR, IMAdRequest.ErrorCode.NO_FILL, IMAdRequest.ErrorCode.INTERNAL_ERROR,
				IMAdRequest.ErrorCode.AD_RENDERING_TIMEOUT, IMAdRequest.ErrorCode.AD_FETCH_TIMEOUT, IMAdRequest.ErrorCode.AD_CLICK_IN_PROGRESS};
		// The assertion right after the loop relies on each failure being forwarded at once, not
		// posted for later.
		for (IMAdRequest.ErrorCode code : codes) {
			// The interstitial argument is null, so the mapping must not depend on it.
			listener.onAdRequestFailed(null, code);
		}
		// The expected mapping is one for one. INVALID_APP_ID and AD_CLICK_IN_PROGRESS become
		// INVALID_REQUEST, and both timeouts become NO_FILL. INVALID_REQUEST, NETWORK_ERROR,
		// NO_FILL and INTERNAL_ERROR keep their names.
		assertEquals(java.util.Arrays.asList(AdRequest.ErrorCode.INVALID_REQUEST, AdRequest.ErrorCode.INVALID_REQUEST,
				AdRequest.ErrorCode.NETWORK_ERROR, AdRequest.ErrorCode.NO_FILL, AdRequest.ErrorCode.INTERNAL_ERROR,
				AdRequest.ErrorCode.NO_FILL, AdRequest.ErrorCode.NO_FILL, AdRequest.ErrorCode.INVALID_REQUEST), reported);
	}

	@Test
	public void navigationActionsAndDeviceProfiles() {
		// fromValue ignores case, as Back and refresh show, and gives null for an unknown name or
		// for null instead of throwing.
		assertEquals(NavigationAction.BACK, NavigationAction.fromValue("Back"));
		assertEquals(NavigationAction.REFRESH, NavigationAction.fromValue("refresh"));
		assertNull(NavigationAction.fromValue("reload"));
		assertNull(NavigationAction.fromValue(null));

		// A freshly built DeviceProfile must equal CURRENT and share its hash code, as equals and
		// hashCode must agree; a different profile, null and a plain String are all unequal.
		assertTrue(new DeviceProfile().equals(DeviceProfile.CURRENT));
		assertEquals(new DeviceProfile().hashCode(), DeviceProfile.CURRENT.hashCode());
		assertFalse(DeviceProfile.UNKNOWN_GENERIC.equals(DeviceProfile.UNKNOWN_GENERIC_X86));
		assertFalse(DeviceProfile.UNKNOWN_GENERIC.equals(null));
		assertFalse(DeviceProfile.UNKNOWN_GENERIC.equals("generic"));
	}

	@Test
	public void parcelStateCarriesTheSubclassFields() {
		ViewState state = new ViewState();
		state.type = 2;
		state.startIndex = 5;
		state.visible = true;
		state.offsetY = -7;
		ExpandProperties expand = new ExpandProperties();
		expand.contentUrl = "http://media.example/ad";
		expand.lockOrientation = true;
		// Both objects go into one parcel in turn and are read back in the same order. Each
		// CREATOR must therefore read exactly what its writeToParcel wrote, or the second read
		// would be shifted.
		Parcel parcel = Parcel.obtain();
		state.writeToParcel(parcel, 0);
		expand.writeToParcel(parcel, 0);
		// Rewinds to the start; without it, reading would begin after the written data.
		parcel.setDataPosition(0);

		ViewState read = (ViewState) ViewState.CREATOR.createFromParcel(parcel);
		ExpandProperties readExpand = (ExpandProperties) ExpandProperties.CREATOR.createFromParcel(parcel);
		assertEquals(2, read.type);
		assertEquals(5, read.startIndex);
		// endIndex was never set yet comes back as -1, and the two ExpandProperties flags below
		// were not set either, so default values must survive the trip as well.
		assertEquals(-1, read.endIndex);
		assertTrue(read.visible);
		assertEquals(-7, read.offsetY);
		assertEquals("http://media.example/ad", readExpand.contentUrl);
		assertTrue(readExpand.lockOrientation);
		assertTrue(readExpand.isCustomClose());
		assertFalse(readExpand.isExitMode());
		parcel.recycle();
	}
}
