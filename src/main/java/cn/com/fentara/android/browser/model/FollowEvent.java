/*
 * Carries a follow or unfollow change for an author, with an optional item id and an int
 * classifier. Each constructor fills a different subset of fields; fields left out stay null,
 * false or 0. As a result, classFy stays 0 unless the four-argument constructor or the setter sets
 * it.
 */
package cn.com.fentara.android.browser.model;

public class FollowEvent {
	private String id;
	private String authorId;
	private boolean isFollow;
	private int classFy;

	public FollowEvent() {
	}

	/**
	 * Leaves id null and classFy 0.
	 */
	public FollowEvent(String authorId, boolean isFollow) {
		this.authorId = authorId;
		this.isFollow = isFollow;
	}

	public FollowEvent(String id, String authorId, boolean isFollow) {
		this.id = id;
		this.authorId = authorId;
		this.isFollow = isFollow;
	}

	public FollowEvent(int classFy, String id, String authorId, boolean isFollow) {
		this.classFy = classFy;
		this.id = id;
		this.authorId = authorId;
		this.isFollow = isFollow;
	}

	public int getClassFy() {
		return classFy;
	}

	public void setClassFy(int classFy) {
		this.classFy = classFy;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
	 * Prints all four fields for logging; an unset id shows as id='null'.
	 */
	@Override public String toString() {
		return "FollowEvent{" +
				"classFy=" + classFy +
				", id='" + id + '\'' +
				", authorId='" + authorId + '\'' +
				", isFollow=" + isFollow +
				'}';
	}
}
