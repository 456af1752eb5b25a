package cn.com.fentara.android.bbs.browser.service.upload.log;

import java.util.ArrayList;
import java.util.List;

/**
 * One posting session's log: the device, app and user, the post content, the server's answer, and
 * the logs of its pictures and timed steps. BbsLogUtil sends it as JSON.
 */
public class BbsLog {

	private String os;
	private String deviceId;
	private String deviceName;
	private String deviceVer;
	private String userID;
	private String nickName;
	private String appVer;
	private String content;
	private String serverReponse;
	private List<BbsPicLog> picLogs = new ArrayList<BbsPicLog>();
	/**
	 * The timed steps: BbsStepLog of this package or of bbs.common (the same two fields, picName
	 * and time), as the two log utilities add them; Gson writes each by its own class.
	 */
	private List<Object> stepLogs = new ArrayList<Object>();

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDeviceVer() {
		return deviceVer;
	}

	public void setDeviceVer(String deviceVer) {
		this.deviceVer = deviceVer;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAppVer() {
		return appVer;
	}

	public void setAppVer(String appVer) {
		this.appVer = appVer;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getServerReponse() {
		return serverReponse;
	}

	public void setServerReponse(String serverReponse) {
		this.serverReponse = serverReponse;
	}

	public List<BbsPicLog> getPicLogs() {
		if (picLogs == null) {
			picLogs = new ArrayList<BbsPicLog>();
		}
		return picLogs;
	}

	public void setPicLogs(List<BbsPicLog> picLogs) {
		this.picLogs = picLogs;
	}

	public List<Object> getStepLogs() {
		if (stepLogs == null) {
			stepLogs = new ArrayList<Object>();
		}
		return stepLogs;
	}

	public void setStepLogs(List<Object> stepLogs) {
		this.stepLogs = stepLogs;
	}
}
