/*
 * Value object with an author id and a follow flag, the same fields as FollowAuthorEvent; the
 * no-argument constructor leaves them null and false.
 */
package cn.com.fentara.android.browser.model;

public class FollowIpChannelEvent {

	private String authorId;
	private boolean isFollow;

	public FollowIpChannelEvent(){}

	public FollowIpChannelEvent(String authorId,boolean isFollow){
		this.authorId = authorId;
		this.isFollow = isFollow;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public boolean isFollow() {
		return isFollow;
	}

	public void setFollow(boolean isFollow) {
		this.isFollow = isFollow;
	}

	/**
	 * An unset author id prints as authorId='null'.
	 */
	@Override public String toString() {
		return "FollowIpChannelEvent{" +
				"authorId='" + authorId + '\'' +
				", isFollow=" + isFollow +
				'}';
	}
}
