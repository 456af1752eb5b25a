/*
 * Turns a list-page JSON response into one Information holding articles, foreshow items, top
 * items, merged focus items and, for the home page, an ad. Every factory reads "total" and derives
 * pageCount by rounding total divided by pageSize up. pageSize is a static shared by all instances
 * and calls. The channel factories choose the article array key from the channel id. Top items
 * come from InfoData calls that take no array from the response, and are sorted with
 * InfoData.seqComparator before being stored.
 */
package cn.com.fentara.android.browser.model;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Information {
	/**
	 * Static and changeable through setPageSize, so a new value affects the page counts of every
	 * later parse.
	 */
	private static int pageSize = 20;

	private List<InfoFore> infoFores;

	private List<InfoData> infoDatas;

	private List<InfoData> infoTopData;

	private List<InfoFocus> infoFocus;

	private int total;

	// 页数
	private int pageCount;

	private InfoAd infoAd;

	public InfoAd getInfoAd() {
		return infoAd;
	}

	public void setInfoAd(InfoAd infoAd) {
		this.infoAd = infoAd;
	}

	public List<InfoFore> getInfoFores() {
		return infoFores;
	}

	public void setInfoFores(List<InfoFore> infoFores) {
		this.infoFores = infoFores;
	}

	/**
	 * 解析json数据到实例
	 * 
	 * @param jsTData
	 * @param channelId
	 * @return Information
	 */
	public static Information getInformation(JSONObject jsTData, String channelId) {
		// A null response gives null; any non-null response yields an instance, even when its
		// arrays are absent.
		if (null != jsTData) {
			int total = jsTData.optInt("total");
			JSONArray jsonArtices;
			// An empty channel id, or the ids "20" and "21", read articles from "data"; every
			// other channel reads "articleList".
			if (TextUtils.isEmpty(channelId) || channelId.equals("20")|| channelId.equals("21")) {
				jsonArtices = jsTData.optJSONArray("data");
			} else {
				jsonArtices = jsTData.optJSONArray("articleList");
			}

			JSONArray jsonFocus = jsTData.optJSONArray("focus");
			jsTData.optJSONArray("topData");
			JSONArray jsonTopFocus = jsTData.optJSONArray("topFocus");
			JSONArray foreshow = jsTData.optJSONArray("foreshow");

			List<InfoFore> infoFores = InfoFore.parseInfoFore(foreshow);

			List<InfoData> infoDatas = InfoData.parseInfoData(jsonArtices);
			// Top items are looked up by channel id, not read from this response.
			List<InfoData> infoTopDatas = InfoData.parseInfoData(channelId);
			if(null!=infoTopDatas){
				// The sort is done in place, so the list returned by parseInfoData is itself
				// reordered.
				Collections.sort(infoTopDatas, InfoData.seqComparator);
			}

			List<InfoFocus> infoFocus = InfoFocus.parseInfoFocus(jsonFocus);
			List<InfoFocus> infoTopFocus = InfoFocus
					.parseInfoFocus(jsonTopFocus);

			Information information = new Information();
			information.setTotal(total);
			// Rounds up. Total 45 with pageSize 20 leaves remainder 5, giving 3 pages; total 40
			// gives exactly 2; total 0 gives 0.
			if (total % pageSize == 0) {
				information.setPageCount(total / pageSize);
			} else {
				information.setPageCount((total / pageSize) + 1);
			}

			information.setInfoFores(infoFores);

			information.setInfoDatas(infoDatas);

			information.setInfoTopData(infoTopDatas);

			// Regular and top focus lists are combined by mergeInfoFocus before being stored.
			information.setInfoFocus(InfoFocus.mergeInfoFocus(infoFocus,
					infoTopFocus));
			return information;
		}
		return null;
	}

	/**
	 * 解析json数据到实例
	 * 
	 * @param jsTData
	 * @param channelId
	 * @return Information
	 */
	public static Information getInformation(JSONObject jsTData,
			String channelId, boolean isOnlyBuddha) {
		// Parses exactly like the two-argument form. The difference is that when isOnlyBuddha is
		// true it stores null top data, although the top list is still parsed and sorted.
		Information information = null;
		if (null != jsTData) {
			int total = jsTData.optInt("total");
			JSONArray jsonArtices;
			if (TextUtils.isEmpty(channelId) || channelId.equals("20")|| channelId.equals("21")) {
				jsonArtices = jsTData.optJSONArray("data");
			} else {
				jsonArtices = jsTData.optJSONArray("articleList");
			}

			JSONArray jsonFocus = jsTData.optJSONArray("focus");
			jsTData.optJSONArray("topData");
			JSONArray jsonTopFocus = jsTData.optJSONArray("topFocus");
			JSONArray foreshow = jsTData.optJSONArray("foreshow");

			List<InfoFore> infoFores = InfoFore.parseInfoFore(foreshow);

			List<InfoData> infoDatas = InfoData.parseInfoData(jsonArtices);
			List<InfoData> infoTopDatas = InfoData.parseInfoData(channelId);
			if(null!=infoTopDatas){
				Collections.sort(infoTopDatas, InfoData.seqComparator);
			}

			List<InfoFocus> infoFocus = InfoFocus.parseInfoFocus(jsonFocus);
			List<InfoFocus> infoTopFocus = InfoFocus
					.parseInfoFocus(jsonTopFocus);

			information = new Information();
			information.setTotal(total);
			if (total % pageSize == 0) {
				information.setPageCount(total / pageSize);
			} else {
				information.setPageCount((total / pageSize) + 1);
			}

			information.setInfoFores(infoFores);

			information.setInfoDatas(infoDatas);

			if (isOnlyBuddha) {
				information.setInfoTopData(null);
			} else {
				information.setInfoTopData(infoTopDatas);
			}

			information.setInfoFocus(InfoFocus.mergeInfoFocus(infoFocus,
					infoTopFocus));
			return information;

		}
		return information;
	}

	/**
	 * In the home variant, articles always come from "data", and top items and top focus come from
	 * argument-free InfoData and InfoFocus calls. The ad is also attached.
	 */
	public static Information getHomeInformation(JSONObject jsTData) {
		if (null != jsTData) {
			int total = jsTData.optInt("total");
			JSONArray jsonArtices = jsTData.optJSONArray("data");
			JSONArray jsonFocus = jsTData.optJSONArray("focus");
			jsTData.optJSONArray("topData");
			jsTData.optJSONArray("topFocus");
			JSONArray foreshow = jsTData.optJSONArray("foreshow");
			jsTData.optJSONObject("newAd");

			List<InfoFore> infoFores = InfoFore.parseInfoFore(foreshow);

			List<InfoData> infoDatas = InfoData.parseHomeInfoData(jsonArtices);
			List<InfoData> infoTopDatas = InfoData.parseHomeInfoData();
			if(null!=infoTopDatas){
				Collections.sort(infoTopDatas, InfoData.seqComparator);
			}

			// The ad comes from preferences, not from this response. A null ad is stored as is and
			// the Information is still built.
			InfoAd infoAd = InfoAd.parseInfoAd();
			List<InfoFocus> infoFocus = InfoFocus.parseInfoFocus(jsonFocus);
			List<InfoFocus> infoTopFocus = InfoFocus.parseInfoFocus();

			Information information = new Information();
			information.setTotal(total);
			if (total % pageSize == 0) {
				information.setPageCount(total / pageSize);
			} else {
				information.setPageCount((total / pageSize) + 1);
			}

			information.setInfoAd(infoAd);

			information.setInfoFores(infoFores);

			information.setInfoDatas(infoDatas);

			information.setInfoTopData(infoTopDatas);

			information.setInfoFocus(InfoFocus.mergeInfoFocus(infoFocus,
					infoTopFocus));
			return information;
		}
		return null;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public static int getPageSize() {
		return pageSize;
	}

	/**
	 * pageSize must be positive, because with 0 the factories' total % pageSize throws
	 * ArithmeticException.
	 */
	public static void setPageSize(int pageSize) {
		Information.pageSize = pageSize;
	}

	public List<InfoData> getInfoDatas() {
		return infoDatas;
	}

	public void setInfoDatas(List<InfoData> infoDatas) {
		this.infoDatas = infoDatas;
	}

	public List<InfoFocus> getInfoFocus() {
		return infoFocus;
	}

	public void setInfoFocus(List<InfoFocus> infoFocus) {
		this.infoFocus = infoFocus;
	}

	public List<InfoData> getInfoTopData() {
		// An empty list is reported as null, so callers need only check for null. The setter
		// stores the list exactly as given.
		if(null!=infoTopData&&infoTopData.size()>0){
			return infoTopData;
		}
		return null;
	}

	public void setInfoTopData(List<InfoData> infoTopData) {
		this.infoTopData = infoTopData;
	}
	
}
