/*
 * Robolectric tests of LoginActivity, RechargeActivity and JsUtils. Each screen is expected to end
 * with RESULT_OK and a "name" extra holding its outcome, which resultName reads. Sign-in gives
 * uid_session on success, or an empty name and a toast. Recharge builds an order from the JSON pay
 * info and reports "1", "0" or "2" for paid, cancelled or failed. JsUtils checks pay info and
 * formats the platform data.
 */
package com.uc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;

import com.telderia.sanguo.mi.R;
import com.telderia.sanguo.utils.JsUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

	@Test
	public void signInGivesUidAndSession() {
		// setup() runs the lifecycle through resume; the name is expected to join the SDK's uid
		// and session with an underscore.
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		MiCommplatform sdk = MiCommplatform.getInstance();
		assertEquals(sdk.getLoginUid() + "_" + sdk.getSessionId(), resultName(activity));
	}

	@Test
	public void signInCancelledOrFailedGivesEmptyName() {
		// Only create() runs here, and the listener method is then called directly with each error
		// code.
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
		activity.finishLoginProcess(-12);
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
		assertEquals("", resultName(activity));
		activity.finishLoginProcess(-102);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals("", resultName(activity));
	}

	@Test
	public void rechargeSendsOrderAndReportsFailure() throws JSONException {
		// serverID 7 and amount 60 are expected to reach the order as cpUserInfo "7" and miBi 60.
		JsUtils.setPayInfo(new JSONObject("{\"amount\":60,\"serverID\":7,\"uid\":42}"));
		RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
		MiBuyInfoOnline order = MiCommplatform.getInstance().getLastOrder();
		assertNotNull(order.getCpOrderId());
		assertEquals("7", order.getCpUserInfo());
		assertEquals(60, order.getMiBi());
		// miUniPayOnline always answers -18003 here, which RechargeActivity is expected to report
		// as "2" before clearing JsUtils' pay fields.
		assertEquals("2", resultName(activity));
		assertEquals(0, JsUtils.ServerID);
		assertEquals(0, JsUtils.RechargeAmount);
	}

	@Test
	public void rechargeReportsPaidAndCancelled() {
		RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).create().get();
		activity.finishPayProcess(0);
		assertEquals("1", resultName(activity));
		activity.finishPayProcess(-12);
		assertEquals("0", resultName(activity));
	}

	@Test(expected = JSONException.class)
	public void payInfoWithoutServerIsRefused() throws JSONException {
		JsUtils.setPayInfo(new JSONObject("{\"amount\":60,\"uid\":42}"));
	}

	@Test
	public void platformDataNamesClient() throws JSONException {
		// The client type and a field expected to be 0 here, joined by a bar.
		assertEquals("mi_client|0", JsUtils.getPlatData());
	}

	@Test
	public void screensOfferSettings() {
		Activity[] screens = { Robolectric.buildActivity(LoginActivity.class).create().get(),
				Robolectric.buildActivity(RechargeActivity.class).create().get() };
		for (Activity screen : screens) {
			// RoboMenu gives onCreateOptionsMenu a menu to inflate into without a real action bar.
			Menu menu = new RoboMenu(screen);
			screen.onCreateOptionsMenu(menu);
			assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle());
		}
	}

	/**
	 * RESULT_OK is asserted first, so every outcome, including cancel and failure, must finish
	 * with RESULT_OK and put its outcome in "name".
	 */
	private static String resultName(Activity activity) {
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		return shadowOf(activity).getResultIntent().getStringExtra("name");
	}
}
