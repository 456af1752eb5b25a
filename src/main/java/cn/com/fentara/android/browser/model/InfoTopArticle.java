package cn.com.fentara.android.browser.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;

/**
 * Gson reads this model; its string getters turn null and "" into "", so callers need no null
 * checks.
 */
public class InfoTopArticle{
	
	private String title;

	private String image;

	private String preView;

	/**
	 * The JSON key contains a hyphen, which no Java field name can, so the mapping is explicit.
	 */
	@SerializedName("to-uri")
	private String toUri;

	private String pubDate;
	
	private int downs;
	private int ups;
	private int floorCount;
	private int seq;
	private long updateAt;
	

	/**
	 * Converts the whole array at once; the elements keep the array's order.
	 */
	public static List<InfoTopArticle> parseTopArticle(JSONArray jsonArray){
		return Json4List.fromJson(jsonArray, InfoTopArticle.class);
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		// Null and "" both come back as "".
		if(null!=title&&!"".equals(title)){
			return title;
		}
		return "";
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the image
	 */
	public String getImage() {
		// Null and "" both come back as "".
		if(null!=image&&!"".equals(image)){
			return image;
		}
		return "";
	}

	/**
	 * @param image the image to set
	 */
	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * @return the preView
	 */
	public String getPreView() {
		// Null and "" both come back as "".
		if(null!=preView&&!"".equals(preView)){
			return preView;
		}
		return "";
	}

	/**
	 * @param preView the preView to set
	 */
	public void setPreView(String preView) {
		this.preView = preView;
	}
	/**
	 * @return the toUri
	 */
	public String getToUri() {
		// Null and "" both come back as "", unlike InfoTopFocus.getToUri.
		if(null!=toUri&&!"".equals(toUri)){
			return toUri;
		}
		return "";
	}

	/**
	 * @param toUri the toUri to set
	 */
	public void setToUri(String toUri) {
		this.toUri = toUri;
	}

	/**
	 * @return the pubDate
	 */
	public String getPubDate() {
		// Null and "" both come back as "".
		if(null!=pubDate&&!"".equals(pubDate)){
			return pubDate;
		}
		return "";
	}

	/**
	 * @param pubDate the pubDate to set
	 */
	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	/**
	 * @return the downs
	 */
	public int getDowns() {
		return downs;
	}

	/**
	 * @param downs the downs to set
	 */
	public void setDowns(int downs) {
		this.downs = downs;
	}

	/**
	 * @return the ups
	 */
	public int getUps() {
		return ups;
	}

	/**
	 * @param ups the ups to set
	 */
	public void setUps(int ups) {
		this.ups = ups;
	}

	/**
	 * @return the floorCount
	 */
	public int getFloorCount() {
		return floorCount;
	}

	/**
	 * @param floorCount the floorCount to set
	 */
	public void setFloorCount(int floorCount) {
		this.floorCount = floorCount;
	}

	/**
	 * @return the seq
	 */
	public int getSeq() {
		return seq;
	}

	/**
	 * @param seq the seq to set
	 */
	public void setSeq(int seq) {
		this.seq = seq;
	}

	/**
	 * @return the updateAt
	 */
	public long getUpdateAt() {
		return updateAt;
	}

	/**
	 * @param updateAt the updateAt to set
	 */
	public void setUpdateAt(long updateAt) {
		this.updateAt = updateAt;
	}

}
