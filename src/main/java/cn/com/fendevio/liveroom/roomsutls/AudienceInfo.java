/*
 * Holds an audience member whose name and avatar arrive packed in the userInfo JSON string;
 * transferUserInfo unpacks them into their own fields.
 */
package cn.com.fendevio.liveroom.roomsutls;

import org.json.JSONException;
import org.json.JSONObject;

public class AudienceInfo {
	public String userID;
	public String userInfo;
	public String userName;
	public String userAvatar;

	public void transferUserInfo() {
		try {
			JSONObject user = new JSONObject(this.userInfo);
			this.userName = user.optString("userName");
			this.userAvatar = user.optString("userAvatar");
		} catch (JSONException je) {
			je.printStackTrace();
		}
	}
}
