/*
 * Static entry point the game calls. setup loads the PlatformService subclass named by the
 * manifest meta-data "platformService", and every later lifecycle call is forwarded to that one
 * instance. setup must run first, because until then the service is null and the forwarding
 * methods throw NullPointerException.
 */
package com.cyverex.gameapi;

import android.app.Activity;
import android.os.Bundle;

import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.RayMetaUtil;

import org.json.JSONObject;

public class GameAPI {

	/**
	 * Read by the platform service's purchase code. In the test, setting it turns a price of 6
	 * into an amount of 60000 rather than 600.
	 */
	public static boolean tuType;
	static Activity currentActivity;
	private static PlatformService service;

	public static void setup(Activity activity, ActionListener listener) {
		try {
			// The named class needs an accessible no-argument constructor. Any reflective failure
			// is rethrown unchecked, so a wrong name stops setup before the service's own setup
			// runs.
			service = (PlatformService) Class.forName(
					RayMetaUtil.getMetaValue(activity, "platformService", "string")).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		service.setup(activity, listener);
	}

	public static PlatformService getPlatformService() {
		return service;
	}

	/**
	 * Shared with PlatformService.getCurrentActivity. Nothing in this class sets it, so it stays
	 * null until a caller does.
	 */
	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public static void initCustomFunctions(Bundle savedInstanceState, Activity activity) {
		service.initCustomFunctions(savedInstanceState, activity);
	}

	public static void onGameResume() {
		service.onGameResume();
	}

	public static void onGamePause() {
		service.onGamePause();
	}

	public static void onGameDestroy() {
		service.destroy();
	}

	public static void outputResponse(int type, JSONObject data, ActionListener listener) {
		listener.callback(type, data);
	}
}
