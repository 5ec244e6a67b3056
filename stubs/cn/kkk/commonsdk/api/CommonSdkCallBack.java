// 3K SDK stand-in: callback.
package cn.kkk.commonsdk.api;

public interface CommonSdkCallBack {
	void onFinish(String result, int code);
}
