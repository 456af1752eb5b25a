/*
 * Plain data holder for one followed author: a numeric author id, a name and a head picture, plus
 * several string attributes, each read and written through its own getter and setter. Nothing is
 * checked or derived, so every value comes back exactly as it was stored.
 */
package cn.com.fentara.android.browser.model;

public class FollowModel {

	private long authorId;
	private String authorName;
	private String headPic;
	/**
	 * Public and read or written directly, since it has no accessor; it starts false for every new
	 * instance.
	 */
	public boolean isDelete = false;

	private String type;
	private String ipId;
	private String kindId;

	private String serialId;
	private String vip;
	private String qualifaction;


	/**
	 * Leaves every field at its default: authorId 0, isDelete false, and all strings null.
	 */
	public FollowModel() {

	}

	public String getSerialId() {
		return serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getQualifaction() {
		return qualifaction;
	}

	public void setQualifaction(String qualifaction) {
		this.qualifaction = qualifaction;
	}

	/**
	 * Sets only id, name and picture; type, the other ids, vip and qualifaction stay null until
	 * their setters run.
	 */
	public FollowModel(long authorId, String authorName,
			String headPic) {
		super();
		this.authorId = authorId;
		this.authorName = authorName;
		this.headPic = headPic;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIpId() {
		return ipId;
	}

	public void setIpId(String ipId) {
		this.ipId = ipId;
	}

	public String getKindId() {
		return kindId;
	}

	public void setKindId(String kindId) {
		this.kindId = kindId;
	}

	public long getAuthorId() {
		return authorId;
	}

	public void setAuthorId(long authorId) {
		this.authorId = authorId;
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

}
