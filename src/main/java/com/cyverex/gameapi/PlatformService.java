/*
 * Base class for one sign-in and payment platform. GameAPI builds a single subclass instance and
 * forwards setup, resume, pause and destroy to it. Subclasses must supply pricing, channel,
 * purchase and forced-update behaviour, while login, logout and the lifecycle hooks default to
 * doing nothing. The protected helpers build the JSON answers handed to an ActionListener, and
 * formatCppData is the outer code-and-data envelope.
 */
package com.cyverex.gameapi;

import android.app.Activity;
import android.os.Bundle;

import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.StoreItem;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlatformService {

	/**
	 * These fields are for subclasses to keep the host activity and the listeners they answer
	 * later. This class neither sets nor reads them.
	 */
	protected Activity parent;
	protected ActionListener initListener, loginListener;

	public abstract double getTotalPrice(StoreItem item);
	public abstract String getPlatformPrefix();
	public abstract String getChannelID();
	public abstract void setup(Activity parent, ActionListener listener);
	public abstract String purchase(StoreItem item, ActionListener listener);
	public abstract void destroy();
	public abstract String forceUpdateApp(JSONObject data, ActionListener listener);

	/**
	 * The default returns an empty string and never calls the listener, and the other non-abstract
	 * hooks below do the same.
	 */
	public String login(JSONObject data, ActionListener listener) {
		return "";
	}

	public String gameLoginCallback(JSONObject data) {
		return "";
	}

	public String logout(JSONObject data, ActionListener listener) {
		return "";
	}

	public String onGameResume() {
		return "";
	}

	public String onGamePause() {
		return "";
	}

	public void initCustomFunctions(Bundle savedInstanceState, Activity activity) {
	}

	/**
	 * The current activity is not stored here. It comes from the static GameAPI field, so it is
	 * whatever was last set there.
	 */
	public Activity getCurrentActivity() {
		return GameAPI.currentActivity;
	}

	/**
	 * A null string drops its key, because JSONObject.put with a null value removes the name.
	 * vipLevel, being an int, is always present.
	 */
	protected JSONObject formatDataLoginData(String account, String userId, String token, String nickName,
			String avatar, String platformType, int vipLevel, String platformPrefix, String email, String phone,
			String extra) {
		return json("account", account, "userId", userId, "token", token, "nickName", nickName, "avatar", avatar,
				"platformType", platformType, "vipLevel", vipLevel, "platformPrefix", platformPrefix,
				"email", email, "phone", phone, "extra", extra);
	}

	/** No "data" where data is null. */
	protected JSONObject formatCppData(int code, JSONObject data) {
		return json("code", code, "data", data);
	}

	/** The custom info that the payment hands back to the game's server. */
	protected String formatDataCustomInfo(StoreItem item) {
		return json("id", item.getID(), "zoneid", item.getZoneID(), "gameid", item.getGameID(),
				"username", item.getUserName()).toString();
	}

	/**
	 * Takes alternating name and value arguments. An odd count throws
	 * ArrayIndexOutOfBoundsException, and a name that is not a String throws ClassCastException.
	 * Keys keep insertion order, which the test's expected callBackInfo string relies on.
	 */
	private static JSONObject json(Object... pairs) {
		JSONObject object = new JSONObject();
		try {
			for (int i = 0; i < pairs.length; i += 2) {
				object.put((String) pairs[i], pairs[i + 1]);
			}
		} catch (JSONException e) {
			// org.json reports a rejected value, such as a NaN or infinite double, as a checked
			// JSONException. It is rethrown unchecked so the helpers need no throws clause.
			throw new RuntimeException(e);
		}
		return object;
	}
}
