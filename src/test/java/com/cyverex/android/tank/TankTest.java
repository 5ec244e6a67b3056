/*
 * Robolectric tests that start the Tank activity against the stub 3K SDK singleton. They check
 * what the platform service hands that SDK and what it answers to the game. Each test builds a
 * fresh activity, reads the service GameAPI created for it, then inspects the fields the stub
 * records or the responses a listener collects.
 */
package com.cyverex.android.tank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.kkk.commonsdk.CommonSdkManger;

import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.PlatformService;
import com.cyverex.gameapi.util.RayMetaUtil;
import com.cyverex.gameapi.util.StoreItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TankTest {

	private final CommonSdkManger sdk = CommonSdkManger.getInstance();
	private final List<Object> responses = new ArrayList<>();
	private ActivityController<Tank> tank;
	private PlatformService service;

	@Before
	public void start() {
		// The stub is one shared instance, so the flag that a previous test's destroy set must be
		// cleared first.
		sdk.released = false;
		// setup() drives create, start and resume, so the service is already set up and resumed
		// when each test body runs.
		tank = Robolectric.buildActivity(Tank.class).setup();
		service = GameAPI.getPlatformService();
	}

	@Test
	public void startSetsUpTheSdkFromTheManifest() {
		// These are the values passed into the SDK's init info. The channel ID and fromId are both
		// "12".
		assertEquals(List.of("12", "345", 6, false, tank.get(), "12"), List.of(sdk.initInfo.fromId,
				sdk.initInfo.gameId, sdk.initInfo.location, sdk.initInfo.landScape, service.getCurrentActivity(),
				service.getChannelID()));
		// A missing key gives null even for the "int" type, because containsKey is checked before
		// getInt.
		assertNull(RayMetaUtil.getMetaValue(tank.get(), "none", "int"));
		service.setup(tank.get(), (type, object) -> responses.add(type));
		// A second setup reaches the stub's init callback with code 0, since gameId is set, and
		// the listener gets exactly one callback, of type 19.
		assertEquals(List.of(19), responses);
	}

	@Test
	public void resumeShowsAndPauseHidesTheFloatingViewDestroyReleases() {
		assertTrue(sdk.flowViewShown);
		tank.pause();
		assertFalse(sdk.flowViewShown);
		tank.stop().destroy();
		assertTrue(sdk.released);
	}

	@Test
	public void forceUpdateOpensTheApkUrl() throws Exception {
		service.forceUpdateApp(new JSONObject("{updateUrl:'http://localhost/tank'}"), null);
		Intent intent = shadowOf(tank.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The expected URL is updateUrl, a dot, the channel ID, ".apk" and a t parameter made only
		// of digits.
		assertTrue(intent.getDataString().matches("http://localhost/tank\\.12\\.apk\\?t=\\d+"));
	}

	@Test
	public void loginAnswersTheSignedInUserOrCode1WhenCancelled() {
		System.setProperty("commonsdk.user", "alice");
		service.login(null, (type, object) -> responses.add(type + " " + object));
		// Cleared before the second call so the stub cancels that sign-in, and so no later test
		// inherits the user.
		System.clearProperty("commonsdk.user");
		service.login(null, (type, object) -> responses.add(type + " " + object));
		assertTrue(responses.get(0).toString().matches("13 \\{\"code\":0,\"data\":.*\"alice\".*\"3KW_\".*"));
		// A cancelled login answers type 13 with only the code, and no data key.
		assertEquals("13 {\"code\":1}", responses.get(1));
	}

	@Test
	public void logoutSendsTheReportedRoleAndRelogs() throws Exception {
		// The stored role is what logout sends. gameid becomes the role ID, username the name and
		// userlv a string level, and zoneid fills both the server ID and the server name.
		service.gameLoginCallback(new JSONObject("{username:Ann,userlv:7,zoneid:z3,gameid:r9}"));
		service.logout(null, null);
		var role = sdk.extendData;
		assertEquals(List.of("r9", "Ann", "7", "z3", "z3", true, true), List.of(role.roleId, role.roleName,
				role.roleLevel, role.servceId, role.servceName, sdk.reLoginShown, sdk.released));
	}

	@Test
	public void purchaseHandsTheSdkTheOrderInFen() throws Exception {
		JSONObject request = new JSONObject("{id:gold,totalprice:6.5,payurl:pay,zoneid:z3,username:Ann,gameid:r9,"
				+ "servertimestamp:1700}");
		service.purchase(new StoreItem(request), null);
		var order = sdk.chargeInfo;
		// A price of 6.5 becomes an amount of 650, which is 100 times the price. The rate is 8,
		// the timestamp is copied, the client secret is the Base64 form, and callBackInfo is
		// formatDataCustomInfo's JSON.
		assertEquals(List.of(650, "gold", "pay", "z3", "z3", "Ann", "r9", 8, 1700L, "dGFua0FwcEtleQ==",
				"{\"id\":\"gold\",\"zoneid\":\"z3\",\"gameid\":\"r9\",\"username\":\"Ann\"}"), List.of(order.amount,
				order.productId, order.callbackURL, order.serverId, order.serverName, order.roleName, order.roleId,
				order.rate, order.timesTamp, order.clientSecret, order.callBackInfo));
		GameAPI.tuType = true;
		service.purchase(new StoreItem(request.put("totalprice", 6)), null);
		// Cleared before the assertion, so the shared static flag does not leak into other tests
		// even when that assertion fails.
		GameAPI.tuType = false;
		assertEquals(60000, sdk.chargeInfo.amount);
	}
}
