/*
 * Read-only view over the game's purchase request JSON, with one getter per key.
 */
package com.cyverex.gameapi.util;

import org.json.JSONObject;

/** The item the game asks to buy, from its purchase request. */
public class StoreItem {

	private final JSONObject data;

	public StoreItem(JSONObject data) {
		this.data = data;
	}

	public String getID() {
		// optString gives an empty string for a missing key, so these text getters do not return
		// null for absent fields.
		return data.optString("id");
	}

	public double getTotalPrice() {
		// A missing or non-numeric totalprice gives NaN, not 0.
		return data.optDouble("totalprice");
	}

	public String getPayUrl() {
		return data.optString("payurl");
	}

	public String getZoneID() {
		return data.optString("zoneid");
	}

	public String getUserName() {
		return data.optString("username");
	}

	public String getGameID() {
		return data.optString("gameid");
	}

	public long getServerTimestamp() {
		// A missing or non-numeric timestamp gives 0.
		return data.optLong("servertimestamp");
	}
}
