// 3K SDK stand-in: init info.
package cn.kkk.commonsdk.entry;

public class CommonSdkInitInfo {
	public String fromId, gameId;
	public int location;
	public boolean landScape;

	public void setFromId(String fromId) { this.fromId = fromId; }
	public void setGameId(String gameId) { this.gameId = gameId; }
	public void setLocation(int location) { this.location = location; }
	public void setLandScape(boolean landScape) { this.landScape = landScape; }
}
