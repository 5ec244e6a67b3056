// Stand-in for the 3K SDK (sign-in and billing, not rebuilt): keeps what it is handed; signs in the
// system property "commonsdk.user"; a charge answers unpaid.
package cn.kkk.commonsdk;

import android.app.Activity;

import org.json.JSONObject;

import cn.kkk.commonsdk.api.CommonSdkCallBack;
import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;
import cn.kkk.commonsdk.entry.CommonSdkExtendData;
import cn.kkk.commonsdk.entry.CommonSdkInitInfo;

public class CommonSdkManger {
	private static final CommonSdkManger INSTANCE = new CommonSdkManger();
	public CommonSdkInitInfo initInfo;
	public CommonSdkChargeInfo chargeInfo;
	public CommonSdkExtendData extendData;
	public boolean flowViewShown, reLoginShown, released;

	public static CommonSdkManger getInstance() { return INSTANCE; }

	public void initCommonSdk(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		initInfo = info;
		callBack.onFinish("", info.gameId == null ? 1 : 0);
	}

	public void showLoginView(Activity activity, Object param, CommonSdkCallBack callBack) {
		String user = System.getProperty("commonsdk.user");
		callBack.onFinish(user == null ? "" : "{\"userId\":" + JSONObject.quote(user) + "}", user == null ? 1 : 0);
	}

	public void showChargeView(Activity activity, CommonSdkChargeInfo info, CommonSdkCallBack callBack) {
		chargeInfo = info;
		callBack.onFinish("", 1);
	}

	public void sendExtendData(Activity activity, CommonSdkExtendData data) { extendData = data; }
	public void showReLogionView(Activity activity, CommonSdkCallBack callBack) { reLoginShown = true; }
	public void controlFlowView(Activity activity, boolean show) { flowViewShown = show; }
	public void DoRelease(Activity activity) { released = true; }
}
