/*
 * Splices ad markup into placeholder elements of page HTML strings and later recognizes clicks on
 * the inserted links. Each embed method fetches an AdInfo through AdUtils, either cached by
 * channel and ad id or looked up by key. It then finds an opening placeholder tag in the content,
 * swaps in generated anchor HTML and fires the view counters. Embed calls record state (adUrl,
 * channelId, bottomChannelId and the bottom, top and sale URLs) that the click handlers and
 * getters read later, so the matching embed must run first on the same instance. Most embed
 * methods catch and print exceptions and return the content as it stood.
 */
package cn.com.fentara.android.browser.ad;

import android.content.Context;
import android.text.TextUtils;

import cn.com.fentara.android.browser.ad.AdUtils.AdInfo;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;

/**
 * One instance holds the results of the latest embed calls, so reusing it for another page
 * overwrites what earlier click checks compare against.
 */
public class EmbedAd {
	private static final String TAG = "EmbedAd";
	/**
	 * Set by embedTop only after the top banner placeholder is found in the content.
	 */
	private boolean hasTopAd;
	private String topAdUrl;

	/**
	 * Reflects only the latest embedBottom call, which resets it to false before doing anything
	 * else.
	 */
	public boolean hasBottomAd() {
		return hasBottomAd;
	}

	/**
	 * Holds the URL of the ad inserted by embed, embedAd or embedCarModelPic, whichever ran last;
	 * adClick and adCarClick match clicked URLs against it.
	 */
	private String adUrl;
	/**
	 * Written only by embed; adClick, adSaleClick and adCarClick use it for their cache lookups.
	 */
	private String channelId;
	private boolean hasBottomAd = false;
	private String bottomAdUrl;
	private String bottomChannelId;
	/**
	 * These keys are mapped to ad ids through Config.getAdId, and getAdProtocol builds the link
	 * for them.
	 */
	public static final String ARTICLE_BOTTOM_AD_KEY = "ad-in-article-bottom";
	public static final String POST_BOTTOM_AD_KEY = "ad-in-post-bottom";
	public static final String CAR_SERIAL_SALE_AD_KEY = "ad-sale-in-car-serial";
	public static final String CAR_MODEL_SALE_AD_KEY = "ad-sale-in-car-model";
	public static final String CAR_SERIAL_BOTTOM_AD_KEY = "ad-in-car-serial-bottom";

	/** Application context of the page cache that embeds ads off screen; null for pages. */
	private Context context;

	public EmbedAd() {
	}

	public EmbedAd(Context context) {
		// Keeping the application context rather than the one passed in means this object never
		// holds a shorter-lived context.
		this.context = context == null ? null : context.getApplicationContext();
	}

	public Context getContext() {
		return context;
	}

	private static String getAdProtocol(String adKey) {
		return Env.schema + "://" + Config.getAdId(adKey) + "/";
	}

	/**
	 * Returns "" for null content. The title-ad div is searched in four spellings (single then
	 * double quotes, display none then block), and the first hit wins. The div up to and including
	 * its first "</div>" (6 characters) is replaced, so "A<div class='ad_btxwz'
	 * style='display:none;'>x</div>B" becomes "A<center><a href='u'>c</a></center>B".
	 */
	public String embed(String id, String pageTitle, String content,
			String channelId) {
		if (content == null)
			return "";
		// Stored before the lookup, so a later click check uses this channel even when no ad was
		// inserted.
		this.channelId = channelId;
		AdInfo ad = null;
		try {
			ad = AdUtils.getCachedAdInfo(channelId,
					Config.getAdId("ad-article-title"));
			if (ad != null) {
				adUrl = ad.getUrl();

				int index = content
						.indexOf("<div class='ad_btxwz' style='display:none;'>");
				if (index < 0)
					index = content
							.indexOf("<div class='ad_btxwz' style='display:block;'>");
				if (index < 0) {
					index = content
							.indexOf("<div class=\"ad_btxwz\" style=\"display:none;\">");
					if (index < 0)
						index = content
								.indexOf("<div class=\"ad_btxwz\" style=\"display:block;\">");
				}
				if (index >= 0) {
					String header = content.substring(0, index);
					String afterDiv = content.substring(index);
					int end = afterDiv.indexOf("</div>");
					content = header + "<center><a href='"
							+ TextUtils.htmlEncode(ad.getUrl()) + "'>"
							+ TextUtils.htmlEncode(ad.getContent())
							+ "</a></center>"
							+ afterDiv.substring(end + 6);
					// Views are counted only when a placeholder was actually replaced, not merely
					// when an ad exists.
					AdUtils.incCounterAsyn(ad.getViewCounter());
					AdUtils.incCounterAsyn(ad.getView3dCounter());
					AdUtils.excuAdCount(ad.getVcArrUris());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 文章和帖子底部图文广告
	 */
	/**
	 * Like {@link #embedBottom(String, String, String)}; when the channel id has no bottom ad, the
	 * channel's name is tried as the channel key.
	 */
	public String embedBottom(String content, String adKey, String channelId, String channelName) {
		// The retry runs when the first call did not confirm a placeholder. It works on the
		// original content, so its result simply replaces the first one.
		String result = embedBottom(content, adKey, channelId);
		if (!hasBottomAd && !TextUtils.isEmpty(channelName) && !TextUtils.equals(channelName, channelId)) {
			result = embedBottom(content, adKey, channelName);
		}
		return result;
	}

	public String embedBottom(String content, String adKey, String channelId) {
		// Resetting first means a null content or a missing ad leaves no stale true from an
		// earlier page.
		hasBottomAd = false;
		if (content == null)
			return "";
		try {
			AdInfo ad = AdUtils.getCachedAdInfo(channelId,
					Config.getAdId(adKey));
			if (ad != null && !TextUtils.isEmpty(ad.getContent())) {
				String adHtml = "";
				int index = -1;
				// Content starting with "http" is treated as an image banner for the adBanner div.
				// Anything else is treated as text for the adTxt div.
				if (ad.getContent().startsWith("http")) {
					// The contains check must decide before index is used: a missing tag makes
					// indexOf return -1, and adding the tag length (22) would give 21, a plausible
					// but wrong position.
					hasBottomAd = content.contains("<div class=\"adBanner\">");
					index = content.indexOf("<div class=\"adBanner\">")
							+ "<div class=\"adBanner\">".length();
					// The encoded ad content goes into src2, while src carries a fixed inline data
					// image.
					adHtml = "<a href=\""
							+ getAdProtocol(adKey)
							+ "\"><img src=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFAAAAALAQMAAADSlpjaAAAAA1BMVEUAAACnej3aAAAAAXRSTlMAQObYZgAAAAtJREFUCNdjGCgAAAB5AAFx4sh6AAAAAElFTkSuQmCC\" src2=\""
							+ TextUtils.htmlEncode(ad.getContent())
							+ "\"><span class=\"adTag\">广告</span></a>";
				} else {
					hasBottomAd = content.contains("<div class=\"adTxt\">");
					index = content.indexOf("<div class=\"adTxt\">")
							+ "<div class=\"adTxt\">".length();
					adHtml = "<a href=\"" + getAdProtocol(adKey) + "\">"
							+ TextUtils.htmlEncode(ad.getContent())
							+ "<span class=\"adTag\">广告</span></a>";
				}
				if (!hasBottomAd)
					return content;
				// Bottom URL and channel are recorded only once a placeholder is confirmed, so
				// adArticleBottomClick looks up the channel that really got the ad.
				bottomAdUrl = ad.getUrl();
				bottomChannelId = channelId;
				String header = content.substring(0, index);
				String afterDiv = content.substring(index);
				int end = afterDiv.indexOf("</div>");

				// the ad is kept even if the closing tag is missing
				content = header + adHtml;
				// Unlike embed, substring(end) keeps the closing tag, so the placeholder element
				// stays and only its inner content is replaced.
				content = content + afterDiv.substring(end);

				AdUtils.incCounterAsyn(ad.getViewCounter());
				AdUtils.incCounterAsyn(ad.getView3dCounter());
				AdUtils.excuAdCount(ad.getVcArrUris());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	// 首页top
	public String getTopAdUrl() {
		return topAdUrl;
	}

	/**
	 * Looks up the ad with AdUtils.getAd by key, not through Config, and uses adKey itself as the
	 * link host. Only content starting with "http" can set hasTopAd; other content returns the
	 * page unchanged. A close link calling closeTopBanner() is appended after the ad.
	 */
	public String embedTop(String content, String adKey, String channelId) {
		if (content == null) {
			return "";
		}
		try {
			AdInfo ad = AdUtils.getAd(adKey);
			if (ad != null) {
				String adHtml = "";
				int index = -1;
				if (TextUtils.isEmpty(ad.getContent())) {
					return content;
				}
				hasTopAd = false;
				if (ad.getContent().startsWith("http")) {
					// As in embedBottom, contains guards against indexOf returning -1 and being
					// shifted by the tag length.
					hasTopAd = content.contains("<div class=\"adBanner topBanner\" id=\"JtopBanner\">");
					index = content
							.indexOf("<div class=\"adBanner topBanner\" id=\"JtopBanner\">")
							+ "<div class=\"adBanner topBanner\" id=\"JtopBanner\">".length();
					adHtml = "<a href=\""
							+ Env.schema
							+ "://"
							+ adKey
							+ "/\"><img src=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFAAAAALAQMAAADSlpjaAAAAA1BMVEUAAACnej3aAAAAAXRSTlMAQObYZgAAAAtJREFUCNdjGCgAAAB5AAFx4sh6AAAAAElFTkSuQmCC\" src2=\""
							+ TextUtils.htmlEncode(ad.getContent())
							+ "\"><span class=\"adTag\">广告</span></a><a href=\"pcaction://close\" class=\"adClose\"  onclick=\"closeTopBanner();\"><em></em></a>";
				}
				if (!hasTopAd) {
					return content;
				}
				topAdUrl = ad.getUrl();
				String header = content.substring(0, index);
				String afterDiv = content.substring(index);
				int end = afterDiv.indexOf("</div>");

				// the ad is kept even if the closing tag is missing
				content = header + adHtml;
				content = content + afterDiv.substring(end);

				AdUtils.incCounterAsyn(ad.getViewCounter());
				AdUtils.incCounterAsyn(ad.getView3dCounter());
				AdUtils.excuAdCount(ad.getVcArrUris());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 车系、车型购买广告
	 */
	public String embedSaleAd(String content, String adKey, String channelId) {
		// The placeholder span depends on the key: adTxt1 for the serial key, daikuan for the
		// model key. Any other key returns the content untouched. The inserted link replaces the
		// span's inner text and keeps "</span>".
		try {
			AdInfo ad = AdUtils.getCachedAdInfo(channelId,
					Config.getAdId(adKey));
			if (ad == null) {
				return content;
			}
			String tag;
			if (CAR_SERIAL_SALE_AD_KEY.equals(adKey)) {
				tag = "<span class=\"adTxt1\">";
			} else if (CAR_MODEL_SALE_AD_KEY.equals(adKey)) {
				tag = "<span class=\"daikuan\" >";
			} else {
				return content;
			}
			// A null content throws here inside the try, and the method then returns null.
			if (!TextUtils.isEmpty(ad.getContent()) && content.contains(tag)) {
				int index = -1;

				index = content.indexOf(tag) + tag.length();
				if (index > -1) {
					String adHtml = String.format(
							"<a href=\"%s\">%s</a>",
							getAdProtocol(adKey),
							TextUtils.htmlEncode(ad.getContent()));
					String header = content.substring(0, index);
					String afterDiv = content.substring(index);
					int end = afterDiv.indexOf("</span>");
					// the ad is kept even if the closing tag is missing
					content = header + adHtml;
					content = content + afterDiv.substring(end);
					// saleAdUrl is shared by all three sale methods, so getSaleUrl reports
					// whichever ran last.
					saleAdUrl = ad.getUrl();
					AdUtils.incCounterAsyn(ad.getViewCounter());
					AdUtils.incCounterAsyn(ad.getView3dCounter());
					AdUtils.excuAdCount(ad.getVcArrUris());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 车型只带购买广告
	 */
	public String embedModelSaleAd(String content, String adKey) {
		// Here adKey is used directly as the ad id with no channel, and the link always uses the
		// car-model sale key, matching what adModleSaleClick checks.
		try {
			AdInfo ad = AdUtils.getCachedAdInfo( null,
					adKey);
			if (ad == null) {
				return content;
			}
			if (!TextUtils.isEmpty(ad.getContent())
					&& content.contains("<span class=\"daikuan\" >")) {
				int index = -1;
				index = content.indexOf("<span class=\"daikuan\" >")
						+ "<span class=\"daikuan\" >".length();
				if (index > -1) {
					String adHtml = String.format(
							"<a href=\"%s\">%s</a>",
							getAdProtocol(CAR_MODEL_SALE_AD_KEY),
							TextUtils.htmlEncode(ad.getContent()));
					String header = content.substring(0, index);
					String afterDiv = content.substring(index);
					int end = afterDiv.indexOf("</span>");
					// the ad is kept even if the closing tag is missing
					content = header + adHtml;
					content = content + afterDiv.substring(end);
					saleAdUrl = ad.getUrl();
					AdUtils.incCounterAsyn(ad.getViewCounter());
					AdUtils.incCounterAsyn(ad.getView3dCounter());
					AdUtils.excuAdCount(ad.getVcArrUris());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 车型只带询价广告
	 */
	public String embedModelSalePriceAd(String content, String adKey) {
		// Fills the gujia span. The link target is a fixed string not built from Env.schema. The
		// ad text goes in the first paragraph and a fixed caption in the second.
		try {
			AdInfo ad = AdUtils.getCachedAdInfo( null,
					adKey);
			if (ad == null) {
				return content;
			}
			if (!TextUtils.isEmpty(ad.getContent())
					&& content.contains("<span class=\"gujia\">")) {
				int index = -1;

				index = content.indexOf("<span class=\"gujia\">")
						+ "<span class=\"gujia\">".length();
				if (index > -1) {
					String adHtml = String
							.format("<a href=\"%s\"> <p class=\"r1\">%s</p>"
									+ "                    <p class=\"r2\">测一测爱车的价格</p></a>",
									"pcaction://free-price/",
									TextUtils.htmlEncode(ad.getContent()));
					String header = content.substring(0, index);
					String afterDiv = content.substring(index);
					int end = afterDiv.indexOf("</span>");
					// the ad is kept even if the closing tag is missing
					content = header + adHtml;
					content = content + afterDiv.substring(end);
					saleAdUrl = ad.getUrl();
					AdUtils.incCounterAsyn(ad.getViewCounter());
					AdUtils.incCounterAsyn(ad.getView3dCounter());
					AdUtils.excuAdCount(ad.getVcArrUris());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * Trims, then compares with adUrl. It returns true on a match even if the ad has dropped out
	 * of the cache, in which case no counters fire. A null url throws.
	 */
	public boolean adClick(String url) {
		url = url.trim();
		if (url.equals(adUrl)) {
			String adId = Config.getAdId("ad-article-title");
			AdInfo ad = AdUtils.getCachedAdInfo(channelId, adId);
			if (ad != null) {
				AdUtils.incCounterAsyn(ad.getClickCounter());
				AdUtils.incCounterAsyn(ad.getClick3dCounter());
				AdUtils.excuAdCount(ad.getCcArrUris());
			}
			return true;
		}
		return false;
	}

	public boolean adTopClick(String url) {
		// Matches by prefix on a literal key without trimming, and looks the ad up through
		// AdUtils.getAd as embedTop does.
		if (url.startsWith(Env.schema + "://auto.khd.wz.tb./")) {
			AdInfo ad = AdUtils.getAd("auto.khd.wz.tb.");
			if (ad != null) {

				AdUtils.incCounterAsyn(ad.getClickCounter());
				AdUtils.incCounterAsyn(ad.getClick3dCounter());
				AdUtils.excuAdCount(ad.getCcArrUris());
			}
			return true;
		}
		return false;
	}

	/**
	 * Matches only the exact getAdProtocol(adKey) string after trimming, so the same adKey given
	 * to embedBottom must be passed here.
	 */
	public boolean adArticleBottomClick(String url, String adKey) {
		url = url.trim();
		if (url.equals(getAdProtocol(adKey))) {
			String adId = Config.getAdId(adKey);
			// bottomChannelId is the channel under which embedBottom last inserted a bottom ad.
			AdInfo ad = AdUtils.getCachedAdInfo(bottomChannelId, adId);
			if (ad != null) {
				AdUtils.incCounterAsyn(ad.getClickCounter());
				AdUtils.incCounterAsyn(ad.getClick3dCounter());
				AdUtils.excuAdCount(ad.getCcArrUris());
			}
			return true;
		}
		return false;
	}

	public String getArticleBottomUrl() {
		return bottomAdUrl;
	}

	private String saleAdUrl;// 车系页购买广告点击链接(车型页价格广告)

	/**
	 * The cache lookup uses the channel stored by embed, because embedSaleAd does not store the
	 * channel it was given.
	 */
	public boolean adSaleClick(String url, String adKey) {
		url = url.trim();
		if (url.equals(getAdProtocol(adKey))) {
			String adId = Config.getAdId(adKey);
			AdInfo ad = AdUtils.getCachedAdInfo(channelId, adId);
			if (ad != null) {
				AdUtils.incCounterAsyn(ad.getClickCounter());
				AdUtils.incCounterAsyn(ad.getClick3dCounter());
				AdUtils.excuAdCount(ad.getCcArrUris());
			}
			return true;
		}
		return false;
	}

	/**
	 * Ignores adKey when matching and always compares with the car-model sale link. adKey is then
	 * used as the raw ad id with no channel, mirroring embedModelSaleAd.
	 */
	public boolean adModleSaleClick(String url, String adKey) {
		url = url.trim();
		if (url.equals(getAdProtocol(CAR_MODEL_SALE_AD_KEY))) {
			AdInfo ad = AdUtils.getCachedAdInfo( null,
					adKey);
			if (ad != null) {
				AdUtils.incCounterAsyn(ad.getClickCounter());
				AdUtils.incCounterAsyn(ad.getClick3dCounter());
				AdUtils.excuAdCount(ad.getCcArrUris());
			}
			return true;
		}
		return false;
	}

	/**
	 * 车系页价格广告点击链接
	 */
	public String getSaleUrl() {
		return saleAdUrl;
	}

	/**
	 * Unlike embed, this method has no null check or try, searches only the single-quoted
	 * spellings and uses adKey as the raw cached ad id. It also drops the closing "</div>".
	 */
	public String embedAd(String content, String adKey) {
		AdInfo ad = AdUtils.getCachedAdInfo( null, adKey);
		if (ad != null) {
			adUrl = ad.getUrl();

			int index = content
					.indexOf("<div class='ad_btxwz' style='display:none;'>");
			if (index < 0)
				index = content
						.indexOf("<div class='ad_btxwz' style='display:block;'>");
			if (index >= 0) {
				String header = content.substring(0, index);
				String afterDiv = content.substring(index);
				int end = afterDiv.indexOf("</div>");
				content = header + "<center><a href='"
						+ TextUtils.htmlEncode(ad.getUrl()) + "'>"
						+ TextUtils.htmlEncode(ad.getContent())
						+ "</a></center>"
						+ afterDiv.substring(end + 6);
				AdUtils.incCounterAsyn(ad.getViewCounter());
				AdUtils.incCounterAsyn(ad.getView3dCounter());
				AdUtils.excuAdCount(ad.getVcArrUris());
			}
		}
		return content;
	}

	/**
	 * Fetches by key through AdUtils.getAd and fills the ad_btxtp div. The encoded image URL goes
	 * in a "#src" attribute beside a fixed inline src. Overwriting adUrl means adClick and
	 * adCarClick now both match this ad's URL.
	 */
	public String embedCarModelPic(String content, String adKey) {
		AdInfo ad = AdUtils.getAd(adKey);
		if (ad != null) {
			adUrl = ad.getUrl();

			int index = content
					.indexOf("<div class='ad_btxtp' style='display:none;'>");
			if (index < 0)
				index = content
						.indexOf("<div class='ad_btxtp' style='display:block;'>");
			if (index >= 0) {
				String header = content.substring(0, index);
				String afterDiv = content.substring(index);
				int end = afterDiv.indexOf("</div>");
				content = header
						+ "<a href='"
						+ TextUtils.htmlEncode(ad.getUrl())
						+ "'><img src =\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFAAAAALAQMAAADSlpjaAAAAA1BMVEUAAACnej3aAAAAAXRSTlMAQObYZgAAAAtJREFUCNdjGCgAAAB5AAFx4sh6AAAAAElFTkSuQmCC\" #src=\""
						+ TextUtils.htmlEncode(ad.getContent()) + "\"></a>"
						+ afterDiv.substring(end + 6);
				AdUtils.incCounterAsyn(ad.getViewCounter());
				AdUtils.incCounterAsyn(ad.getView3dCounter());
				AdUtils.excuAdCount(ad.getVcArrUris());
			}
		}
		return content;
	}

	/**
	 * Matches the URL recorded by the last embed call, but counts clicks against the
	 * "ad-car-model" id under the channel stored by embed.
	 */
	public boolean adCarClick(String url) {
		url = url.trim();
		if (url.equals(adUrl)) {
			String adId = Config.getAdId("ad-car-model");
			AdInfo ad = AdUtils.getCachedAdInfo(channelId, adId);
			if (ad != null) {
				AdUtils.incCounterAsyn(ad.getClickCounter());
				AdUtils.incCounterAsyn(ad.getClick3dCounter());
				AdUtils.excuAdCount(ad.getCcArrUris());
			}
			return true;
		}
		return false;
	}

}
