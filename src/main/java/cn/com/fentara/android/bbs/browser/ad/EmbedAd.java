/*
 * Splices a cached ad into a post's HTML and tracks its view and click counters. embedBottom looks
 * the ad up through AdUtils and rewrites the first matching ad slot div with a link whose href is
 * the ad protocol URL. It then hands the result, or the unchanged HTML, to the listener, and on a
 * splice it stores the ad info and its target URL on the instance. When that link is followed,
 * adArticleBottomClick recognises the protocol URL and fires the click counters, and
 * getArticleBottomUrl returns the stored target. embedBottom must succeed first for the counters
 * and URL to be available.
 */
package cn.com.fentara.android.bbs.browser.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;

public class EmbedAd {
    public static final String POST_BOTTOM_AD_KEY = "ad-in-post-bottom";
    /**
     * Set only after a successful splice; adArticleBottomClick reads it for the click counters and
     * skips them while it is null.
     */
    private AdUtils.AdInfo adInfo;
    private String bottomAdUrl;
    /**
     * Whether the HTML held the slot marker for the chosen branch; within a call it decides if the
     * splice happens.
     */
    private boolean hasBottomAd = false;
    /**
     * Shared by every instance: once any splice sets it true, later splices on any instance skip
     * the view and 3D-view counters.
     */
    public static boolean isEmbedAdBottomDisplay = false;

    public AdUtils.AdInfo getAdInfo() {
        return this.adInfo;
    }

    public void setAdInfo(AdUtils.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    private static String getAdProtocol(String embedKey) {
        return LibEnv.schema + "://" + LibConfig.getAdId(embedKey) + "/";
    }

    public void embedBottom(Context context, String html, final String embedKey, String key, final OnEmbedAdListener onEmbedAdListener) {
        // A null page is answered with an empty string rather than null.
        if (html == null) {
            onEmbedAdListener.onEmbedAdResponse("");
            return;
        }
        try {
            AdUtils.getCachedAdInfo(context, key, LibConfig.getAdId(embedKey), new AdUtils.GetAdInfoListener() {
                @Override
                public void onGetAdInfoSuccess(AdUtils.AdInfo adInfo) {
                    String ad;
                    Log.e("cww", "onGetAdInfoSuccessonGetAdInfoSuccessonGetAdInfoSuccess");
                    int index;
                    String url = html;
                    // Without ad content the page goes back unchanged, since url still holds html.
                    if (adInfo != null && !TextUtils.isEmpty(adInfo.getContent())) {
                        // Content starting with http is placed as an image in the adBanner slot;
                        // any other content is inserted as text into the adTxt slot.
                        if (adInfo.getContent().startsWith("http")) {
                            EmbedAd.this.hasBottomAd = html.contains("<div class=\"adBanner\">");
                            // The index points just past the opening tag; when the marker is
                            // absent indexOf gives -1, but hasBottomAd is then false, so that
                            // index is never used.
                            int index2 = html.indexOf("<div class=\"adBanner\">") + "<div class=\"adBanner\">".length();
                            // The ad's content URL is kept in src2 while src holds an inline data
                            // URI.
                            ad = "<a href=\"" + EmbedAd.getAdProtocol(embedKey) + "\"><img src=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFAAAAALAQMAAADSlpjaAAAAA1BMVEUAAACnej3aAAAAAXRSTlMAQObYZgAAAAtJREFUCNdjGCgAAAB5AAFx4sh6AAAAAElFTkSuQmCC\" src2=\"" + adInfo.getContent() + "\"><span class=\"adTag\">广告</span></a>";
                            index = index2;
                        } else {
                            EmbedAd.this.hasBottomAd = html.contains("<div class=\"adTxt\">");
                            int index3 = html.indexOf("<div class=\"adTxt\">") + "<div class=\"adTxt\">".length();
                            ad = "<a href=\"" + EmbedAd.getAdProtocol(embedKey) + "\">" + adInfo.getContent() + "<span class=\"adTag\">广告</span></a>";
                            index = index3;
                        }
                        Log.e("cww", "ad====" + ad);
                        if (EmbedAd.this.hasBottomAd) {
                            EmbedAd.this.bottomAdUrl = adInfo.getUrl();
                            // Replace the slot's existing content up to its closing div with the ad markup
                            String head = html.substring(0, index) + ad;
                            String tail = html.substring(index);
                            // For html "<div class="adTxt">old</div>", head ends with the ad
                            // markup and tail is "old</div>", so the result is the opening tag,
                            // the ad, then "</div>", and "old" is dropped.
                            url = head + tail.substring(tail.indexOf("</div>"));
                            if (!EmbedAd.isEmbedAdBottomDisplay) {
                                AdUtils.incCounterAsyn(adInfo.getViewCounter());
                                AdUtils.incCounterAsyn(adInfo.getView3dCounter());
                            }
                            // Unlike the counters above, the vc URIs are hit on every splice.
                            AdUtils.excuAdCount(adInfo.getVcArrUris());
                            EmbedAd.this.setAdInfo(adInfo);
                            EmbedAd.isEmbedAdBottomDisplay = true;
                        }
                    }
                    onEmbedAdListener.onEmbedAdResponse(url);
                }

                @Override
                public void onGetAdInfoFailure(int id) {
                    onEmbedAdListener.onEmbedAdResponse(html);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onEmbedAdListener.onEmbedAdResponse(html);
        }
    }

    /**
     * Returns true when url, trimmed, equals the ad protocol URL for embedKey, which marks the
     * link as the spliced ad; url must be non-null. Click counters fire only if a splice has
     * stored adInfo, but true is returned either way.
     */
    public boolean adArticleBottomClick(String url, String embedKey) {
        if (!url.trim().equals(getAdProtocol(embedKey))) {
            return false;
        }
        if (this.adInfo != null) {
            AdUtils.incCounterAsyn(this.adInfo.getClickCounter());
            AdUtils.incCounterAsyn(this.adInfo.getClick3dCounter());
            AdUtils.excuAdCount(this.adInfo.getCcArrUris());
        }
        return true;
    }

    /**
     * Null until a splice occurs, then the URL from the ad info of the most recent splice.
     */
    public String getArticleBottomUrl() {
        return this.bottomAdUrl;
    }

    public interface OnEmbedAdListener {
        void onEmbedAdResponse(String str);
    }
}
