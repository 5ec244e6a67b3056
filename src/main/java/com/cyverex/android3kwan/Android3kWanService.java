/*
 * Maps GameAPI's platform calls onto CommonSdkManger. setup reads fromID and gameID from metadata
 * and starts the SDK. login opens the SDK login view and reports the result as response type 13.
 * gameLoginCallback stores role fields that logout later sends as extend data. purchase turns a
 * StoreItem into a charge request. setup must run first, because fromId feeds the channel ID and
 * the update URL.
 */
package com.cyverex.android3kwan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.kkk.commonsdk.CommonSdkManger;
import cn.kkk.commonsdk.api.CommonSdkCallBack;
import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;
import cn.kkk.commonsdk.entry.CommonSdkExtendData;
import cn.kkk.commonsdk.entry.CommonSdkInitInfo;

import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.PlatformService;
import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.RayMetaUtil;
import com.cyverex.gameapi.util.StoreItem;

import org.json.JSONException;
import org.json.JSONObject;

public class Android3kWanService extends PlatformService {

	@Override
	public double getTotalPrice(StoreItem item) {
		// When GameAPI.tuType is set, the item's total is scaled by 100; otherwise it is returned
		// unchanged, so a total of 6 gives 600 or 6.
		if(GameAPI.tuType)
		{
			return item.getTotalPrice() * 100;
		}
		else
		{
			return item.getTotalPrice();
		}
	}
	
	
	@Override
	public String getPlatformPrefix() {
		return "3KW_";
	}

	@Override
	public String getChannelID() {
		// fromId is already a String, so it is returned as is; before setup assigns it,
		// String.valueOf gives the text "null".
		return String.valueOf(fromId);
	}

	private String fromId;
	private String gameId; // 游戏唯一Id
	private String userId;
	private String userName, userLv, zoneID, roleId, pid; // 用户的具体游戏数据
	private CommonSdkChargeInfo info;
	private String appKey;

	@Override
	public void setup(Activity _parent, ActionListener listener) {
		parent = _parent;
		initListener = listener;
		fromId = RayMetaUtil.getMetaValue(parent, "fromID", "int");
		gameId = RayMetaUtil.getMetaValue(parent, "gameID", "int");
		System.out.println(gameId);
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setFromId(fromId);
		info.setGameId(gameId);
		info.setLocation(6);
		// 设置相关属性。如果您没有相关属性可以不必设置该方法；
		info.setLandScape(false);

		CommonSdkManger.getInstance().initCommonSdk(parent, info, new CommonSdkCallBack() {

			@Override
			public void onFinish(String result, int code) {
				// Only result code 0 reports type 19 to initListener; any other code reports
				// nothing.
				if (code == 0) {
					GameAPI.outputResponse(19, null, initListener);
				}
			}
		});
	}

	@Override
	public String login(JSONObject data, ActionListener listener) {
		this.loginListener = listener;

		// The login view opens on the UI thread, so this method returns super.login's value before
		// the SDK answers, and the outcome reaches loginListener later.
		getCurrentActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommonSdkManger.getInstance().showLoginView(getCurrentActivity(), null, new CommonSdkCallBack() {
					@Override
					public void onFinish(String result, int code) {

						// userId is parsed before code is checked. If parsing fails, userId
						// keeps its previous value, which may be null.
						try {
							JSONObject obj = new JSONObject(result);
							userId = obj.getString("userId");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						System.out.println("userId:" + userId);
						// Code 0 sends success data built around userId and the platform prefix;
						// any other code sends a failure payload with no data. Both go out as
						// response type 13.
						if (code == 0) {
							JSONObject loginData = formatDataLoginData("", userId, "", "", "", "4", 0, getPlatformPrefix(), "", "",
									"");
							loginData = formatCppData(0, loginData);
							GameAPI.outputResponse(13, loginData, loginListener);
						} else {
							JSONObject loginData = formatCppData(1, null);
							GameAPI.outputResponse(13, loginData, loginListener);
						}
					}
				});
			}
		});
		return super.login(data, listener);
	}

	@Override
	public String gameLoginCallback(JSONObject data) {

		// These role fields are kept for logout, which sends them as extend data; until this runs
		// they are null.
		userName = data.optString("username");
		userLv = data.optString("userlv");
		zoneID = data.optString("zoneid");// 游戏区ID
		roleId = data.optString("gameid");// 角色ID
		pid = data.optString("pid");// 渠道ID
		return super.gameLoginCallback(data);
	}

	@Override
	public String purchase(final StoreItem item, final ActionListener listener) {

		String apporderid = formatDataCustomInfo(item);
		info = new CommonSdkChargeInfo();
		info.setCallBackInfo(apporderid);
		// With tuType set, 6 becomes 600 and then 60000.
		info.setAmount((int) Math.round(getTotalPrice(item) * 100)); // 充值总额，以分为单位
		System.out.println("totalprice::" + Math.round(getTotalPrice(item) * 100));

		info.setProductId(item.getID()); // 商品ID
		info.setCallbackURL(item.getPayUrl());// 游戏服务器回调地址
		info.setServerId(item.getZoneID());// 充值游戏的区服ID
		info.setRoleName(item.getUserName());// 充值游戏的角色名称
		info.setRoleId(item.getGameID());// 玩家游戏角色ID
		info.setRate(8);// 兑换比率，10即1元=10游戏币
		info.setTimesTamp(item.getServerTimestamp());
		info.setServerName(item.getZoneID());// 游戏区名称
		// 客户端密钥，编码后传入
		appKey = RayMetaUtil.getMetaValue(getCurrentActivity(), "appKey", "string");
		// appKey is read again from metadata on every purchase and encoded with DataEnCoderUtil
		// before it is set as the client secret.
		info.setClientSecret(DataEnCoderUtil.encode(appKey));

		// The charge view opens on the UI thread with the shared info field, and purchase returns
		// null without waiting for it.
		getCurrentActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommonSdkManger.getInstance().showChargeView(getCurrentActivity(), info, new CommonSdkCallBack() {
					@Override
					public void onFinish(String result, int code) {

					}
				});
			}
		});
		return null;
	}
	
	@Override
	public String logout(JSONObject data, ActionListener listener) {
		// 3K玩解决方案
		
		CommonSdkExtendData extendData = new CommonSdkExtendData();
		extendData.setRoleId(roleId);//游戏角色ID
		extendData.setRoleName(userName);//游戏角色名称
		extendData.setRoleLevel(userLv);//角色等级
		extendData.setServceId(zoneID);//游戏区服ID
		extendData.setServceName(zoneID);//游戏区服名称
		// The stored role data is sent before the relogin view opens, and DoRelease runs straight
		// after, without waiting for the relogin callback.
		CommonSdkManger.getInstance().sendExtendData(getCurrentActivity(), extendData);
		CommonSdkManger.getInstance().showReLogionView(getCurrentActivity(), new CommonSdkCallBack() {
			@Override
			public void onFinish(String result, int code)
			{
			}
		});
		CommonSdkManger.getInstance().DoRelease(getCurrentActivity());
		return super.logout(data, listener);
	}

	/**
	 * controlFlowView gets true here and false in onGamePause, in each case before the base class
	 * handler runs.
	 */
	@Override
	public String onGameResume() {
		// 3K玩解决方案
		CommonSdkManger.getInstance().controlFlowView(getCurrentActivity(), true);
		return super.onGameResume();
	}

	@Override
	public String onGamePause() {
		// 3K玩解决方案
		CommonSdkManger.getInstance().controlFlowView(getCurrentActivity(), false);
		return super.onGamePause();
	}

	@Override
	public void destroy() {
		// Only releases the SDK and does not call the base class version.
		CommonSdkManger.getInstance().DoRelease(getCurrentActivity());
	}

	/**
	 * 当有新版本时调用此方法强制用户跳到浏览器更新
	 */
	@Override
	public String forceUpdateApp(JSONObject data, ActionListener listener)
	{
		String updateUrl = data.optString("updateUrl");
		// The channel ID and a millisecond timestamp are appended to the URL, so an updateUrl of
		// "base" with fromId "12" becomes "base.12.apk?t=" followed by the current time.
		Uri uri = Uri.parse(updateUrl+"."+fromId+".apk?t="+System.currentTimeMillis());  
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
		getCurrentActivity().startActivity(intent);
		return "";
		
	}
	

	
}
