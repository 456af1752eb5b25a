/*
 * Value object with an author id and that author's new follow state; the no-argument constructor
 * leaves the id null and the flag false.
 */
package cn.com.fentara.android.browser.model;

public class FollowAuthorEvent {
	private String authorId;
	private boolean isFollow;

	public FollowAuthorEvent(){}

	public FollowAuthorEvent(String authorId,boolean isFollow){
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
}
