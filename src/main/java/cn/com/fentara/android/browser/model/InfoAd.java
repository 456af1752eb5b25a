/*
 * Builds an ad model from JSON cached in preferences under "ad", defaulting to "{}", and reads
 * only its "syjdtxf" object. Each JSON field is copied into the matching setter. The cc-arr-uri
 * and vc-arr-uri arrays become string lists through Json4List, and extendData elements become
 * ExtendData entries. The result is null when the stored text is not JSON or the ad object is
 * missing or too small.
 */
package cn.com.fentara.android.browser.model;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.FentaraBrowser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAd{

	private String toUri;
	private String vcUri;
	private String vc3dUri;
	private String ccUri;
	private String cc3dUri;
	private String img;
	private String extendUrl;
	private String thumbNailImage;
	private int extendType;
	private List<ExtendData> extendDatas;
	private List<String> ccArrUris;
	private List<String> vcArrUris;
	/** Key of the ad (its "uniqueADkey", by default the ad's slot "syjdtxf"); a closed ad is blocked by it. */
	private String uniqueADkey;
	/** "0" hides the 广告 label. */
	private String showAdTag;

	public String getUniqueADkey() {
		return uniqueADkey;
	}

	public void setUniqueADkey(String uniqueADkey) {
		this.uniqueADkey = uniqueADkey;
	}

	public String getShowAdTag() {
		return showAdTag;
	}

	public void setShowAdTag(String showAdTag) {
		this.showAdTag = showAdTag;
	}

	public String getThumbNailImage() {
		return thumbNailImage;
	}

	public void setThumbNailImage(String thumbNailImage) {
		this.thumbNailImage = thumbNailImage;
	}

	public String getCcUri() {
		return ccUri;
	}

	public void setCcUri(String ccUri) {
		this.ccUri = ccUri;
	}

	public String getExtendUrl() {
		return extendUrl;
	}

	public void setExtendUrl(String extendUrl) {
		this.extendUrl = extendUrl;
	}

	public String getCc3dUri() {
		return cc3dUri;
	}

	public void setCc3dUri(String cc3dUri) {
		this.cc3dUri = cc3dUri;
	}

	public int getExtendType() {
		return extendType;
	}

	public void setExtendType(int extendType) {
		this.extendType = extendType;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getVcUri() {
		return vcUri;
	}

	public void setVcUri(String vcUri) {
		this.vcUri = vcUri;
	}

	public String getVc3dUri() {
		return vc3dUri;
	}

	public void setVc3dUri(String vc3dUri) {
		this.vc3dUri = vc3dUri;
	}

	public String getToUri() {
		return toUri;
	}

	public void setToUri(String toUri) {
		this.toUri = toUri;
	}

	public List<ExtendData> getExtendDatas() {
		return extendDatas;
	}

	public void setExtendDatas(List<ExtendData> extendDatas) {
		this.extendDatas = extendDatas;
	}

	public void setCcArrUris(List<String> ccArrUris) {
		this.ccArrUris = ccArrUris;
	}

	public List<String> getCcArrUris() {
		return ccArrUris;
	}

	public void setVcArrUris(List<String> vcArrUris) {
		this.vcArrUris = vcArrUris;
	}

	public List<String> getVcArrUris() {
		return vcArrUris;
	}

	public static InfoAd parseInfoAd() {
		String str = PreferencesUtils.getPreference(FentaraBrowser.context, "ad", "ad", "{}");
		JSONObject jsonObject = null;
		try {
			// Malformed stored text is logged and yields null rather than a partially filled ad.
			jsonObject = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		JSONObject jsonObjectad = jsonObject.optJSONObject("syjdtxf");

		// An object with three or fewer keys counts as no ad. For example, one holding only img,
		// to-uri and vc-uri has length 3 and returns null, while a fourth key lets it through.
		if (null != jsonObjectad && jsonObjectad.length() > 3) {
			InfoAd infoAd = new InfoAd();
			// optString gives "" and optInt gives 0 for absent keys, so missing fields become
			// empty strings or 0 rather than null.
			infoAd.setToUri(jsonObjectad.optString("to-uri"));
			infoAd.setExtendType(jsonObjectad.optInt("extendType"));
			infoAd.setExtendUrl(jsonObjectad.optString("extendUrl"));
			infoAd.setImg(jsonObjectad.optString("img"));
			infoAd.setVcUri(jsonObjectad.optString("vc-uri"));
			infoAd.setVc3dUri(jsonObjectad.optString("vc3d-uri"));
			infoAd.setCcUri(jsonObjectad.optString("cc-uri"));
			infoAd.setCc3dUri(jsonObjectad.optString("cc3d-uri"));
			infoAd.setThumbNailImage(jsonObjectad.optString("thumbNailImage"));
			infoAd.setUniqueADkey(jsonObjectad.optString("uniqueADkey", "syjdtxf"));
			infoAd.setShowAdTag(jsonObjectad.optString("showAdTag"));
			// A missing array key makes optJSONArray return null, and that null is handed to
			// Json4List as it is.
			infoAd.setCcArrUris(Json4List.fromJson(
					jsonObjectad.optJSONArray("cc-arr-uri"), String.class));
			infoAd.setVcArrUris(Json4List.fromJson(
					jsonObjectad.optJSONArray("vc-arr-uri"), String.class));
			
			if (jsonObjectad.has("extendData")) {
				JSONArray jsonArray = jsonObjectad.optJSONArray("extendData");
				// If the key is present but does not hold an array, the value counts as zero
				// entries. In that case, and for an empty array, extendDatas stays unset.
				int count = jsonArray == null ? 0 : jsonArray.length();
				if (count > 0) {
					List<ExtendData> extendDatas = new ArrayList<InfoAd.ExtendData>();
					for (int i = 0; i < count; i++) {
						// Elements are read by position, and an absent text, uri or icon becomes
						// an empty string.
						JSONObject object = jsonArray.optJSONObject(i);
						ExtendData ed = new ExtendData();
						ed.setIcon(object.optString("icon"));
						ed.setText(object.optString("text"));
						ed.setUri(object.optString("uri"));
						extendDatas.add(ed);
					}
					infoAd.setExtendDatas(extendDatas);
				}

			}
			return infoAd;
		}
		return null;
	}
	/**
	 * One extra entry of an ad, holding text, a uri and an icon, each filled from the same-named
	 * key of an extendData element.
	 */
	public static class ExtendData {

		private String text;
		private String uri;
		private String icon;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getUri() {
			return uri;
		}

		public void setUri(String uri) {
			this.uri = uri;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

	}
}
