/*
 * Callback carrying a response type number and its JSON payload back to the game.
 */
package com.cyverex.gameapi.util;

import org.json.JSONObject;

public interface ActionListener {
	void callback(int type, JSONObject object);
}
