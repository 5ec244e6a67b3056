// 3K SDK stand-in: charge order.
package cn.kkk.commonsdk.entry;

public class CommonSdkChargeInfo {
	public String callBackInfo, productId, callbackURL, serverId, roleName, roleId, serverName, clientSecret;
	public int amount, rate;
	public long timesTamp;

	public void setCallBackInfo(String callBackInfo) { this.callBackInfo = callBackInfo; }
	public void setAmount(int amount) { this.amount = amount; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setCallbackURL(String callbackURL) { this.callbackURL = callbackURL; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRate(int rate) { this.rate = rate; }
	public void setTimesTamp(long timesTamp) { this.timesTamp = timesTamp; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setClientSecret(String clientSecret) { this.clientSecret = clientSecret; }
}
