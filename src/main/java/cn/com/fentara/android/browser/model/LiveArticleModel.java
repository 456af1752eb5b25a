/*
 * Extends ArticleModel with live-page fields and fills them from metadata that
 * MetadataUtils.praseHtml extracts from an HTML page. When at least one entry is found,
 * parseHtmlMeta copies each key into the given model with a fallback default and returns true.
 * Otherwise it leaves the model untouched and returns false. preView and firstPic are redeclared
 * here with overridden accessors, so calls on a LiveArticleModel read and write these fields.
 */
package cn.com.fentara.android.browser.model;

import cn.com.pc.framwork.utils.network.MetadataUtils;

public class LiveArticleModel extends ArticleModel {

	/**
	 * model must be non-null whenever metadata is found, since its setters are called directly.
	 */
	public static boolean parseHtmlMeta(String html, LiveArticleModel model) {

		MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(html);
		// A null result or zero entries returns false before any setter runs.
		if (null != metadata && metadata.size() > 0) {
			model.setTitle(metadata.getString("title", ""));
			model.setAnthorAvator(metadata.getString("anchorImg",
					""));
			// Only the anchor name has a non-empty fallback literal; the other text fields default
			// to "".
			model.setAnthorName(metadata.getString("anchor", "DalbeLia"));
			model.setDescription(metadata.getString("abstract",
					""));
			model.setTotal(metadata
					.getString("contentNum", ""));
			// The single "url" entry feeds three fields: url, orgUrl and topicUrl all receive the
			// same value.
			model.setUrl(metadata.getString("url", ""));
			model.setOrgUrl(metadata.getString("url", ""));
			model.setTopicUrl(metadata.getString("url", ""));
			model.setFirstPic(metadata
					.getString("firstPic", ""));
			model.setPreView(metadata.getString("preView", ""));
			model.setFirstPic(metadata
					.getString("firstPic", ""));
			model.setThumbPic(metadata
					.getString("thumbPic", ""));
			// status defaults to "0", while articleCmtCount, articleId and serialId default to the
			// number 0.
			model.setLiveState(metadata.getString("status", "0"));
			model.setArticleCmtCount(metadata.getInt("articleCmtCount", 0));
			model.setArticlePubDate(metadata.getString("articlePubDate",
					""));
			model.setArticleTitle(metadata.getString("articleTitle",
					""));
			model.setPriceRange(metadata.getString("priceRange",
					""));
			model.setSerialGroupName(metadata.getString("serialGroupName",
					""));
			model.setSerialPhoto(metadata.getString("serialPhoto",
					""));

			model.setArticleImage(metadata.getString("articleImage",""));
			// The metadata keys articleId and serialId are stored in the relate fields, so the key
			// names differ from the field names.
			model.setRelateArticleId(metadata.getInt("articleId", 0));
			model.setRelatePriceSerialId(metadata.getInt("serialId", 0));
			
			return true;
		}
		return false;
	}

	/**
	 * anthorName and anthorAvator are filled from the "anchor" and "anchorImg" metadata keys.
	 */
	private String anthorName;
	private String anthorAvator;
	private String description;
	private String thumbPic;
	private String liveState;
	private int articleCmtCount;
	private String articlePubDate;
	private String articleTitle;
	private String priceRange;
	private String serialGroupName;
	private String serialPhoto;
	private String articleImage;
	private int relateArticleId;
	private int relatePriceSerialId;
	
	/**
	 * These fields back the overridden accessors below, so the values set by parseHtmlMeta land
	 * here.
	 */
	private String preView;
	private String firstPic;

	@Override
	public String getPreView() {
		return preView;
	}

	@Override
	public void setPreView(String preView) {
		this.preView = preView;
	}

	@Override
	public String getFirstPic() {
		return firstPic;
	}

	@Override
	public void setFirstPic(String firstPic) {
		this.firstPic = firstPic;
	}

	
	public String getAnthorName() {
		return anthorName;
	}

	public void setAnthorName(String anthorName) {
		this.anthorName = anthorName;
	}

	public String getAnthorAvator() {
		return anthorAvator;
	}

	public void setAnthorAvator(String anthorAvator) {
		this.anthorAvator = anthorAvator;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getThumbPic() {
		return thumbPic;
	}

	public void setThumbPic(String thumbPic) {
		this.thumbPic = thumbPic;
	}

	public String getLiveState() {
		return liveState;
	}

	public void setLiveState(String liveState) {
		this.liveState = liveState;
	}

	

	public int getArticleCmtCount() {
		return articleCmtCount;
	}

	public void setArticleCmtCount(int articleCmtCount) {
		this.articleCmtCount = articleCmtCount;
	}

	public String getArticlePubDate() {
		return articlePubDate;
	}

	public void setArticlePubDate(String articlePubDate) {
		this.articlePubDate = articlePubDate;
	}

	public String getArticleTitle() {
		return articleTitle;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public String getPriceRange() {
		return priceRange;
	}

	public void setPriceRange(String priceRange) {
		this.priceRange = priceRange;
	}

	public String getSerialGroupName() {
		return serialGroupName;
	}

	public void setSerialGroupName(String serialGroupName) {
		this.serialGroupName = serialGroupName;
	}

	public String getSerialPhoto() {
		return serialPhoto;
	}

	public void setSerialPhoto(String serialPhoto) {
		this.serialPhoto = serialPhoto;
	}

	public String getArticleImage() {
		return articleImage;
	}

	public void setArticleImage(String articleImage) {
		this.articleImage = articleImage;
	}

	public int getRelateArticleId() {
		return relateArticleId;
	}

	public void setRelateArticleId(int relateArticleId) {
		this.relateArticleId = relateArticleId;
	}

	public int getRelatePriceSerialId() {
		return relatePriceSerialId;
	}

	public void setRelatePriceSerialId(int relatePriceSerialId) {
		this.relatePriceSerialId = relatePriceSerialId;
	}

}
