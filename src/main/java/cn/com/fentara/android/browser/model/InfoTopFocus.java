package cn.com.fentara.android.browser.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;

/**
 * Gson reads this model; title and image come back as "" when null or empty.
 */
public class InfoTopFocus{

	private String title;

	private String image;

	/**
	 * The JSON key contains a hyphen, which no Java field name can, so the mapping is explicit.
	 */
	@SerializedName("to-uri")
	private String toUri;

	private int seq;

	private long updateAt;

	public static List<InfoTopFocus> parseTopFocus(JSONArray jsonArray){
		return Json4List.fromJson(jsonArray, InfoTopFocus.class);
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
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
	 * @return the toUri
	 */
	public String getToUri() {
		return toUri;
	}

	/**
	 * @param toUri the toUri to set
	 */
	public void setToUri(String toUri) {
		this.toUri = toUri;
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
