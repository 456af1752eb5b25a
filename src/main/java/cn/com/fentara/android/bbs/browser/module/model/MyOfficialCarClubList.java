/*
 * Holds a response with a result code, a message and one CarClubList entry per club, as in the
 * sample above. Every field is a plain value with a getter and setter, and nothing is checked.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

public class MyOfficialCarClubList {


	/**
	 * code : 1
	 * message : 成功
	 * myGfClubs : [{"forumId":71,"gfClubId":12530,"gfClubName":"Jeep","joinStatus":0},{"forumId":1399,"gfClubId":12508,"gfClubName":"北汽制造","joinStatus":0}]
	 */

	private int code;
	private String message;
	/**
	 * Null until set. The getter returns the stored list itself.
	 */
	private List<CarClubList> myGfClubs;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<CarClubList> getMyGfClubs() {
		return myGfClubs;
	}

	public void setMyGfClubs(List<CarClubList> myGfClubs) {
		this.myGfClubs = myGfClubs;
	}

	public static class CarClubList {
		/**
		 * forumId : 71
		 * gfClubId : 12530
		 * gfClubName : Jeep
		 * joinStatus : 0
		 */

		private int forumId;
		/**
		 * A separate id from forumId. The sample pairs gfClubId 12530 with forumId 71.
		 */
		private int gfClubId;
		private String gfClubName;
		//加入的状态【0：可加入未加入，1：已加入会员，2：不可加入，3：已经是车主】
		private int joinStatus;

		public int getForumId() {
			return forumId;
		}

		public void setForumId(int forumId) {
			this.forumId = forumId;
		}

		public int getGfClubId() {
			return gfClubId;
		}

		public void setGfClubId(int gfClubId) {
			this.gfClubId = gfClubId;
		}

		public String getGfClubName() {
			return gfClubName;
		}

		public void setGfClubName(String gfClubName) {
			this.gfClubName = gfClubName;
		}

		/**
		 * Returns the raw code, so values outside 0 to 3 pass through unchecked.
		 */
		public int getJoinStatus() {
			return joinStatus;
		}

		public void setJoinStatus(int joinStatus) {
			this.joinStatus = joinStatus;
		}
	}
}
